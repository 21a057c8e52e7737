/*
 * When the dialog is confirmed, the activity and list captured at construction are handed to
 * PermissionRequest.startPermissionActivity.
 */
package app.packages;

import android.app.Activity;

import com.base.BaseDialog;

import app.dialog.agreement.DialogActionListener;

import java.util.List;

import wallpaper.support.permission.PermissionRequest;

/**
 * Dialog action that opens the app's permission settings for the captured permission list.
 */
public final class PackageListDialogCallback implements DialogActionListener {
    public final Activity activity;
    public final List packages;

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // The list is passed through unchanged, and 1025 is the request code given along with it.
        PermissionRequest.startPermissionActivity(activity, this.packages, 1025);
    }

    public PackageListDialogCallback(Activity activity, List list) {
        this.activity = activity;
        this.packages = list;
    }
}
