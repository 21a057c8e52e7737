/*
 * Holds a lazily created shared instance that measures once whether a navigation bar takes screen
 * height, and switches status bar icons between dark and light. setStatusBarDarkFont picks one
 * path. Flyme builds found in Build.DISPLAY use a FlymeCompat method or flag edits and then
 * return. MIUI builds with version code 4 or more set a MIUI window flag and then the standard
 * flag. All other builds use only setNativeDarkMode.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Null means not yet measured. The first activity passed to hasNavigationBar fixes the value,
     * and later calls return it whatever activity or orientation they pass.
     */
    public Boolean cachedHasNavigationBar = null;

    public static StatusBarUtils instance;

    /**
     * 获取实例
     */
    public static StatusBarUtils getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 判断虚拟导航栏是否显示
     */
    public boolean hasNavigationBar(Activity activity) {
        // The resource metrics height leaves out system decorations, while getRealMetrics gives
        // the full display height. For example, a full height of 2340 and a resource height of
        // 2214 differ by 126, which is above 0, so the result is true.
        if (cachedHasNavigationBar == null) {
            // 获取可用高度
            int realHeight = activity.getResources().getDisplayMetrics().heightPixels;
            // 获取窗口大小
            DisplayMetrics display = new DisplayMetrics();
            // 获取真实尺寸
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(display);
            cachedHasNavigationBar = display.heightPixels - realHeight > 0;
        }
        return cachedHasNavigationBar;
    }

    /**
     * 设置状态栏字体图标是否为深色
     */
    public void setStatusBarDarkFont(Activity activity, boolean darkIcons) {
        //兼容魅族
        String buildDisplay = Build.DISPLAY;
        boolean isFlyme = false;
        // Build.DISPLAY is split on spaces, and any token that looks like a version with major 4
        // to 9 marks Flyme.
        if (!TextUtils.isEmpty(buildDisplay) && buildDisplay.contains("Flyme")) {
            String[] flymeVersionArray = buildDisplay.split(" ");
            for (String flymeVersion : flymeVersionArray) {
                if (flymeVersion.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    isFlyme = true;
                    break;
                }
            }
        }
        if (isFlyme) {
            // When FlymeCompat supplies a method, it is invoked reflectively with the activity and
            // darkIcons, and no flags are edited. Failures are only printed.
            if (FlymeCompat.darkIconMethod != null) {
                try {
                    FlymeCompat.darkIconMethod.invoke(activity, darkIcons);
                } catch (IllegalAccessException ie) {
                    ie.printStackTrace();
                } catch (InvocationTargetException it) {
                    it.printStackTrace();
                }
            } else {
                Window mWindow = activity.getWindow();
                // On API 23 and above, only FlymeCompat.lightStatusBarFlag is toggled in the decor
                // view's visibility bits.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View mView = mWindow.getDecorView();
                    if (mView != null) {
                        int mVisibility = mView.getSystemUiVisibility();
                        if (darkIcons) {
                            mVisibility |= FlymeCompat.lightStatusBarFlag;
                        } else {
                            // XOR with 0xFFFFFFFF equals bitwise NOT, so this mask clears only the
                            // flag bit and keeps every other bit.
                            mVisibility &= (FlymeCompat.lightStatusBarFlag ^ 0xFFFFFFFF);
                        }
                        // The visibility is written only when the bits actually changed, which
                        // avoids a redundant call.
                        if (mVisibility != mView.getSystemUiVisibility()) {
                            mView.setSystemUiVisibility(mVisibility);
                        }
                        // 清除某些手机特有的显示配置
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // A nonzero status bar colour is reset to 0, and the attributes are
                        // reapplied so the window sees the change.
                        if (FlymeCompat.statusBarColorField != null) {
                            try {
                                int statusBarColor = FlymeCompat.statusBarColorField.getInt(layoutParams);
                                if (statusBarColor != 0) {
                                    FlymeCompat.statusBarColorField.set(layoutParams, 0);// 把该值改为0
                                    activity.getWindow().setAttributes(layoutParams);
                                }
                            } catch (IllegalAccessException ie) {
                                ie.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Below API 23, the dark-icon bit and the flags field are read by name from
                    // the window's LayoutParams. If either field is missing, the exception is
                    // caught and printed and the flags stay unchanged.
                    WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
                    try {
                        // 更改文字颜色
                        Field dark = layoutParams.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        dark.setAccessible(true);
                        int darkValue = dark.getInt(layoutParams);
                        // 获取 meizu 的 flag
                        Field meizuFlags = layoutParams.getClass().getDeclaredField("meizuFlags");
                        meizuFlags.setAccessible(true);
                        int originalFlag = meizuFlags.getInt(layoutParams);
                        // For example, with originalFlag 0b0100 and darkValue 0b0010, dark icons
                        // give 0b0110. Light icons give 0b0100, which is unchanged, so
                        // setAttributes is skipped.
                        int newFlag = darkIcons ? originalFlag | darkValue : originalFlag & ~darkValue;
                        if (originalFlag != newFlag) { //如果新的 flag 和原来的不同，则修改 flag
                            meizuFlags.setInt(layoutParams, newFlag);
                            mWindow.setAttributes(layoutParams);
                        }
                    } catch (NoSuchFieldException nfe) {
                        nfe.printStackTrace();
                    } catch (IllegalAccessException ie) {
                        ie.printStackTrace();
                    } catch (IllegalArgumentException iae) {
                        iae.printStackTrace();
                    } catch (Throwable e) { // 捕获所有错误
                        e.printStackTrace();
                    }
                }
            }

            // The Flyme path ends here and never reaches the MIUI or native steps.
            return;
        }

        //小米判断
        String miuiVersion = null;
        // Both the reader and the process are declared outside the try so that the finally block
        // can close and destroy them even when exec or readLine fails.
        Process ps = null;
        BufferedReader reader = null;
        try {
            // Reads the MIUI version code through a shell call. An IOException leaves miuiVersion null,
            // which counts as not MIUI.
            ps = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
            reader = new BufferedReader(new InputStreamReader(ps.getInputStream()), 1024);
            miuiVersion = reader.readLine();
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (ps != null) {
                ps.destroy();
            }
        }
        boolean isMiui = false;
        // 版本号不为空且 >= 4
        if (!TextUtils.isEmpty(miuiVersion)) {
            try {
                // Output such as "9" gives true and "3" gives false. Non-numeric output is caught
                // and leaves isMiui false.
                isMiui = Integer.parseInt(miuiVersion) >= 4;
            } catch (Exception e) {
            }
        }

        if (isMiui) {
            Class<? extends android.view.Window> windowClass = activity.getWindow().getClass();
            try {
                // The flag value is passed as the second argument in both cases, and as the first
                // argument only when darkIcons is true. Any reflection failure is printed and the
                // native step still runs.
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field mField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int mDarkModeFlag = mField.getInt(layoutParamsClass);
                Method mMethod = windowClass.getMethod("setExtraFlags", int.class, int.class);
                mMethod.invoke(activity.getWindow(), darkIcons ? mDarkModeFlag : 0, mDarkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On MIUI, the standard light-bar flag is applied as well as the MIUI flag.
            setNativeDarkMode(activity, darkIcons);
            return;
        }

        setNativeDarkMode(activity, darkIcons);
    }

    public final void setNativeDarkMode(Activity activity, boolean darkIcons) {
        // Below API 23 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window mWindow = activity.getWindow();
            if (darkIcons) {
                // The window must draw the bar background and not be translucent for light-bar
                // icons to show.
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The light status bar flag is added to the other visibility bits.
                mWindow.getDecorView().setSystemUiVisibility(mWindow.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Only the light status bar bit is cleared. The window flags added in the dark
                // branch stay set.
                View mDecorView = mWindow.getDecorView();
                int mVis = mDecorView.getSystemUiVisibility();
                mDecorView.setSystemUiVisibility(mVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
