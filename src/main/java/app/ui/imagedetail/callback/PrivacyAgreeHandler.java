/*
 * Acts on the user's answer in the splash privacy dialog. Declining dismisses the dialog and
 * finishes the splash screen. Agreeing dismisses it and stores the consent flag in MMKV. It then
 * requests storage permission, enters home, or navigates after one second, depending on the expiry
 * check.
 */
package app.ui.imagedetail.callback;

import com.base.BaseDialog;
import com.zennerio.app.helper.DateUtil;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.activity.SplashActivity;

import wallpaper.support.permission.PermissionRequest;

public final class PrivacyAgreeHandler {
    public final SplashActivity splashActivity;

    public final void handlePrivacyChoice(BaseDialog baseDialog, boolean agree) {
        SplashActivity splashActivity = this.splashActivity;
        if (agree) {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
            // The flag is written before any navigation, so consent stays stored even if the later
            // permission request is denied.
            MMKVUtils.get().putBoolean("isAgreeLlshPrivacyProtocol", true);
            // Only after isExpiredDate reports the fixed timestamp as passed is storage permission
            // checked; before that, the splash just navigates on after 1000 ms.
            if (DateUtil.isExpiredDate("2024-04-15 00:00:01")) {
                if (!PermissionRequest.isGranted(splashActivity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    splashActivity.requestStoragePermission();
                } else {
                    splashActivity.enterHome();
                }
            } else {
                splashActivity.navigateAfter(1000L);
            }
        } else {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
            splashActivity.finish();
        }
    }

    public PrivacyAgreeHandler(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
