/*
 * Supplies fixed build settings as hard-coded return values: debug and logging flags, package
 * name, version name and code, host address and build type. Each call returns the same constant,
 * so nothing here changes at runtime.
 */
package com.zennerio.app.base;

public final class AppConfig {

    /** 是否为调试模式 */
    public static boolean isDebug() {
        return false;
    }
    /** 是否打印日志 */
    public static boolean isLogEnable() {
        return false;
    }

    /** 获取应用包名 */
    public static String getPackageName() {
        return "com.mengjinbizhi.app";
    }

    /** 获取应用版本名 */
    public static String getVersionName() {
        return "1.0.2";
    }

    /** 获取应用版本号 */
    public static int getVersionCode() {
        return 1002;
    }

    /** 获取 Host 地址 */
    public static String getHostUrl() {
        return "http://app-host.example";
    }

    /** 获取 Build 类型 */
    public static String getBuildType() {
        return "release";
    }
}
