/*
 * Handles the update check on the About Us screen. On code 0 it compares the server edition with
 * the installed version name. When newer, it shows an UpdateDialog filled with version, notes,
 * download link and force flag; otherwise it toasts that the app is already current. Nonzero codes
 * and failures show a toast.
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.zennerio.app.base.AppConfig;
import app.dialog.agreement.UpdateDialog;
import com.zennerio.app.helper.Utils;
import com.zennerio.app.ui.activity.AboutUsActivity;

public class UpdateCheckCallback implements OnHttpListener {

    public final AboutUsActivity aboutUsActivity;

    public UpdateCheckCallback(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void onFail(Exception e) {
        aboutUsActivity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object response) {
        Logger.d(response.toString());
        JSONObject json = JSON.parseObject(response.toString());
        int error = json.getInteger("code");
        String msg = json.getString("msg");
        if (error == 0) {
            JSONObject data = json.getJSONObject("data");
            String edition = data.getString("edition");
            data.getString("update_package");
            String apk_download = data.getString("apk_download");
            data.getString("incremental_package");
            String content = data.getString("content");
            int update_status = data.getIntValue("update_status");
            int compareResult = Utils.compareVersion(edition, AppConfig.getVersionName());
            // Only a compareVersion result of exactly 1 opens the dialog; any other result, equal
            // versions included, shows the already-latest message.
            if (compareResult == 1) {
                // update_status 1 forces the update: the cancel button is hidden and the dialog is
                // made non-cancelable. Any other value, including a missing one that getIntValue
                // reads as 0, keeps it optional.
                boolean forceUpdate = 1 == update_status;
                UpdateDialog dialog = new UpdateDialog(aboutUsActivity.getContext());
                dialog.versionView.setText(dialog.getString(R.string.update_version, edition));
                dialog.forceUpdate = forceUpdate;
                dialog.cancelButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
                dialog.setCancelable(!forceUpdate);
                dialog.messageView.setText(content);
                // A null content hides the notes view, while an empty string still leaves it
                // visible.
                dialog.messageView.setVisibility(content == null ? View.GONE : View.VISIBLE);
                dialog.downloadUrl = apk_download;
                dialog.show();
            } else {
                aboutUsActivity.toast(aboutUsActivity.getString(R.string.already_new));
            }
        } else {
            aboutUsActivity.toast(msg);
        }
    }
}
