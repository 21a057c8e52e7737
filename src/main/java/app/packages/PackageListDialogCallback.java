package app.packages;

import android.app.Activity;

import com.base.BaseDialog;

import g.n.a.w;
import g.n.a.y;
import app.dialog.agreement.DialogActionListener;

import java.util.List;

/**
 * Dialog action that launches a package chooser for the captured package list.
 */
public final class PackageListDialogCallback implements DialogActionListener {
    public final Activity activity;
    public final List packages;

    @Override
    public final void showPackageChooser(BaseDialog baseDialog) {
        Activity activity = this.activity;
        // 1025 is the request code the activity must match in onActivityResult.
        y.startActivityForResult(activity, w.j(activity, this.packages), 1025);
    }

    public PackageListDialogCallback(Activity activity, List list) {
        this.activity = activity;
        this.packages = list;
    }
}
