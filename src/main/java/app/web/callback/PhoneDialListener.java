/*
 * Dialog listener that, on confirm, opens the phone dialer with phoneNumber parsed as a Uri;
 * cancel falls through to the shared no-op.
 */
package app.web.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.BaseDialog;

import app.dialog.agreement.DialogActionListener;
import app.dialog.agreement.DialogActions;

/**
 * 拨打电话回调
 */
public final class PhoneDialListener
        implements DialogActionListener {
    public final String phoneNumber;
    public final Context context;

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(phoneNumber);
        intent.setData(data);
        // NEW_TASK lets the dialer start from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public PhoneDialListener(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        DialogActions.notifyCancel(this, baseDialog);
    }

}
