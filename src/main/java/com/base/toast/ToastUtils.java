package com.base.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Short toasts from anywhere; a new toast replaces the one showing. Needs {@link #init} from the Application.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        // Cancel first, so rapid calls replace the toast rather than queueing behind it.
        cancel();
        // The application context lets the toast outlive any activity.
        sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void show(int id) {
        // Needs init first, since sApplication is null before it.
        show(sApplication.getText(id));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
