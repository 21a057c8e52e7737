/*
 * Reads screen size and density from the default display to convert between dp and pixels, and
 * detects whether the screen has a notch. The conversions and most size getters use
 * getRealScreenDisplayMetrics, which counts areas such as the navigation bar; screenHeight uses
 * the app-usable metrics, and the getScreenHeight and getScreenWidth pair read resource metrics.
 * Notch detection tries the platform DisplayCutout API first, then vendor probes reached through
 * reflection or a system feature, and each probe returns false when it cannot run. A detected
 * notch can be stored in private SharedPreferences and read back later.
 */
package com.zennerio.app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.base.https.Logger;
import com.zennerio.app.AppApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DensityUtil {

    /**
     * 是否显示底部虚拟按键
     */
    public static boolean isShowNav(Activity activity) {
        Window window = activity.getWindow();
        // android.R.id.content is the app's content area, and its bottom edge is compared against
        // the full display height.
        View decorView = window.getDecorView().findViewById(android.R.id.content);

        if (decorView != null) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point outSize = new Point();
            // 获取包含的虚拟按键的屏幕宽高
            display.getRealSize(outSize);

            int bottom = decorView.getBottom();
            // Any gap between the content bottom and the real height counts as a visible
            // navigation bar. For example, content ending at 2160 on a 2280-pixel display returns
            // true.
            if (bottom != outSize.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * 屏幕宽度
     */
    public static int screenWidth(Context context) {
        // Converts to dp by dividing pixels by density; 1080 px at density 3.0 gives 360. The
        // metrics are fetched twice, once for each field.
        return (int) (getRealScreenDisplayMetrics(context).widthPixels / getRealScreenDisplayMetrics(context).density);
    }

    /**
     * 屏幕像素  宽度
     */
    public static int screenWidthPx(Context context) {
        return getRealScreenDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int screenHeight(Context context) {
        // Unlike screenHeightReal, this reads Display.getMetrics, which can leave out system areas
        // such as the navigation bar.
        return (int) (getScreenRelatedDisplayMetrics(context).heightPixels / getScreenRelatedDisplayMetrics(context).density);
    }
    /**
     * 屏幕像素  高度
     */
    public static int screenHeightPx(Context context) {
        return getRealScreenDisplayMetrics(context).heightPixels ;
    }


    /**
     * 真实屏幕高度减去指定值
     */
    public static float advertHeight(Context context,int type) {
        // The result is in dp, and type is subtracted as dp. For example, 2340 px at density 3.0
        // with type 100 gives 680.
        return (getRealScreenDisplayMetrics(context).heightPixels )/getRealScreenDisplayMetrics(context).density - type;
    }
    /**
     * 真实屏幕宽度减去指定值
     */
    public static float advertWidth(Context context,int type) {
        return (getRealScreenDisplayMetrics(context).widthPixels )/getRealScreenDisplayMetrics(context).density - type;
    }

    /**
     * 真实屏幕高度
     */
    public static int screenHeightReal(Context context) {
        return (int) (getRealScreenDisplayMetrics(context).heightPixels / getRealScreenDisplayMetrics(context).density);
    }



    /**
     * 屏幕高度  横屏时获取值
     */
    public static int screenHorizontalHeight(Context context) {
        // Returns the real pixel width, which in landscape is the physical short side read as the
        // screen's height.
        return getRealScreenDisplayMetrics(context).widthPixels;
    }

    public static DisplayMetrics getScreenRelatedDisplayMetrics(Context context) {
        // Stays null if the window service is unavailable, and that null is what the method
        // returns.
        DisplayMetrics dm = null;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels; // 屏幕宽（像素，如：480px）
            int height = dm.heightPixels; // 屏幕高（像素，如：800px）
            int densityDpi = dm.densityDpi; // 屏幕密度dpi（如：240）
            float density = dm.density;
            float scaledDensity = dm.scaledDensity;
            Log.d("display", "widthPixels = " + width + ","
                    + "heightPixels = " + height + ","
                    + "densityDpi = " + densityDpi + ","
                    + "density = " + density + ","
                    + "scaledDensity = " + scaledDensity);
        }
        return dm;
    }

    /**
     * 获取包含虚拟按键在内的真实分辨率
     */
    public static DisplayMetrics getRealScreenDisplayMetrics(Context context) {
        DisplayMetrics dm = null;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            dm = new DisplayMetrics();
            // getRealMetrics includes system decoration areas that getMetrics in the method above
            // can leave out.
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            int width = dm.widthPixels; // 屏幕宽（像素，如：480px）
            int height = dm.heightPixels; // 屏幕高（像素，如：800px）
            int densityDpi = dm.densityDpi; // 屏幕密度dpi（如：240）
            float density = dm.density;
            float scaledDensity = dm.scaledDensity;
            Log.d("display", "widthPixels = " + width + ","
                    + "heightPixels = " + height + ","
                    + "densityDpi = " + densityDpi + ","
                    + "density = " + density + ","
                    + "scaledDensity = " + scaledDensity);
        }
        return dm;
    }

    /**
     * dp转px（四舍五入）
     *
     * @param dpValue 要转换的dp值
     * @return 转换后的px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28, whereas dp2pxII gives 27.
        return (int) (dpValue * getRealScreenDisplayMetrics(context).density + 0.5f);
    }

    /**
     * dp转px（直接截断）
     *
     * @param dpValue 要转换的dp值
     * @return 转换后的px
     */
    public static int dp2pxII(Context context, float dpValue) {
        return (int) (dpValue * getRealScreenDisplayMetrics(context).density);
    }

    /**
     * px转换成dp
     *
     * @param pxValue 要转换的px像素值
     * @return 转换后的dp值
     */
    public static float px2dp(Context context, int pxValue) {
        // Plain division with no rounding; 28 px at density 2.75 gives about 10.18 dp.
        return pxValue / getRealScreenDisplayMetrics(context).density;
    }

    private static final String KEY_IS_NOTCH_SCREEN = "KEY_IS_NOTCH_SCREEN";
    private static final String SP_NAME = "MY_NOTCH_SP";

    /**
     * 保存是否是刘海屏，已保存为true时不再覆盖
     */
    public static void saveScreen(Context context, boolean hasNotchInScreen) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes when no value is stored yet or the stored value is false. A stored true is never
        // replaced, so once a notch has been recorded it stays recorded.
        if (!sp.contains(KEY_IS_NOTCH_SCREEN)) {
            editor.putBoolean(KEY_IS_NOTCH_SCREEN, hasNotchInScreen);
        } else if (sp.contains(KEY_IS_NOTCH_SCREEN) && !sp.getBoolean(KEY_IS_NOTCH_SCREEN, false)) {
            editor.putBoolean(KEY_IS_NOTCH_SCREEN, hasNotchInScreen);
        }
        // commit writes synchronously on the calling thread, so the value can be read straight
        // back through getScreenType.
        editor.commit();
    }

    /**
     * 获取是否是刘海屏
     */
    public static boolean getScreenType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns false if saveScreen has never run.
        return sp.getBoolean(KEY_IS_NOTCH_SCREEN, false);
    }


    /**
     * 当前是否是刘海屏
     */
    public static boolean IsNotchScreen(Context context, WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        // The checks short-circuit left to right, so the platform cutout check runs first and the
        // first probe that answers true stops the rest.
        return isAndroidPNotchScreen(windowInsets) || hasNotchInScreenAtVivo(context)
                || hasNotchInScreenAtOppo(context) || hasNotchInScreenAtHuawei(context)
                || hasNotchInScreenAtMI();
    }

    /**
     * 判断是否存在刘海屏（android官方提供）9.0后支持的
     */
    @SuppressLint("NewApi")
    public static boolean isAndroidPNotchScreen(WindowInsets windowInsets) {
        // getDisplayCutout exists only from API 28; earlier versions and missing insets both
        // report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            List<Rect> boundingRects = displayCutout.getBoundingRects();
            // Only a cutout that reports at least one bounding rectangle counts as a notch.
            if (boundingRects != null && boundingRects.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit flags for the vendor FtFeature.isFeatureSupport query; only the notch flag is passed
     * below.
     */
    public static final int NOTCH_IN_SCREEN_VIVO = 0x00000020;//是否有凹槽
    public static final int ROUNDED_IN_SCREEN_VIVO = 0x00000008;//是否有圆角


    /**
     * 判断vivo是否有刘海屏
     *
     * @return true有刘海屏
     */
    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The static method is invoked with the Class object as its receiver, which reflection
            // ignores for static methods.
            ret = (Boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VIVO);
        } catch (ClassNotFoundException e) {
            Logger.d("hasNotchInScreenAtVivo()-> ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.d("hasNotchInScreenAtVivo()-> NoSuchMethodException");
        } catch (Exception e) {
            Logger.d("hasNotchInScreenAtVivo()-> Exception");
        } finally {
            // Because the return is in finally, every failure is swallowed and the method returns
            // false.
            return ret;
        }
    }

    public static int getScreenHeight(Context context) {
        // Reads the Resources display metrics instead of querying WindowManager.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 判断是否是OPPO刘海屏
     *
     * @param context 上下文
     */
    public static boolean hasNotchInScreenAtOppo(Context context) {
        boolean ret = false;
        // Asks the package manager whether the vendor's notch system feature is declared; this
        // call needs no reflection.
        ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        return ret;
    }

    /**
     * The reflected SystemProperties.getBoolean is looked up once and reused by later calls.
     */
    private static Method getBooleanMethod;

    /**
     * 判断小米是否是刘海屏
     *
     * @return true:是刘海屏
     */
    public static boolean hasNotchInScreenAtMI() {
        boolean ret = false;
        String name = "ro.miui.notch";
        try {
            if (getBooleanMethod == null) {
                getBooleanMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("getBoolean", String.class, boolean.class);
            }
            // A null receiver invokes the static getBoolean, which falls back to false when the
            // property is absent; any exception also yields false.
            ret = (Boolean) getBooleanMethod.invoke(null, name, false);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * 获取OPPO刘海屏属性
     */
    public static String getNotchOppoProperty() {
        // Starts as an empty string, which is returned if any of the caught reflection exceptions
        // occurs.
        String oppoProperty = "";
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            oppoProperty = (String) get.invoke(null,
                    "ro.oppo.screen.heteromorphism");
        } catch (ClassNotFoundException e) {
            Logger.d("getNotchOppoProperty()->get error() " + e.getMessage());
        } catch (NoSuchMethodException e) {
            Logger.d("getNotchOppoProperty()->get error() " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.d("getNotchOppoProperty()->get error() " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.d("getNotchOppoProperty()->get error() " + e.getMessage());
        } catch (InvocationTargetException e) {
            Logger.d("getNotchOppoProperty()->get error() " + e.getMessage());
        }
        return oppoProperty;
    }

    /**
     * 判断华为是否是刘海屏
     *
     * @param context 上下文
     */
    public static boolean hasNotchInScreenAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.d("hasNotchInScreenAtHuawei()-> ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.d("hasNotchInScreenAtHuawei()-> NoSuchMethodException");
        } catch (Exception e) {
            Logger.d("hasNotchInScreenAtHuawei()-> Exception");
        } finally {
            Logger.d("hasNotchInScreenAtHuawei()-> ClassNotFoundException");
            return ret;
        }
    }

    /**
     * 获取华为手机刘海尺寸：width、height
     * 0:width、 1:height
     *
     * @return array
     */
    public static int[] getNotchSizeForHuawei(Context context) {
        // Starts as {0, 0}, the result when the vendor class or method cannot be found or invoked.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.d("HUAWEI-getNotchSize()-> ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.d("HUAWEI-getNotchSize()-> NoSuchMethodException");
        } catch (Exception e) {
            Logger.d("HUAWEI-getNotchSize()-> Exception");
        } finally {
            // As in the other probes, the return in finally discards any exception and returns
            // whatever ret holds at that point.
            return ret;
        }
    }

    public static int getScreenHeight() {
        // Reads metrics through the static AppApplication.instance, so it can only be called after
        // that field has been set.
        return AppApplication.instance.getResources().getDisplayMetrics().heightPixels;
    }

}
