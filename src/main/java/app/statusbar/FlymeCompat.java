package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What Flyme adds for dark status-bar icons, found by reflection once: null or 0 where this
 * system lacks it.
 */
final class FlymeCompat {
    /** Flyme's Activity.setStatusBarDarkIcon(boolean). */
    static Method darkIconMethod;
    /** View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. */
    static int lightStatusBarFlag;
    /** Flyme's own status bar colour in the window attributes, reset to 0 so the icon colour shows. */
    static Field statusBarColorField;

    static {
        // Each lookup has its own try, so one missing member still leaves the others found.
        try {
            darkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            // getInt(null) reads the static field. It stays 0 where the field is absent.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignored) {
        }
    }
}
