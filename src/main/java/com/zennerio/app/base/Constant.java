/*
 * Collects shared static values: the server address and agreement page addresses, built from
 * AppConfig when the class loads, plus storage keys, extra-data keys, an installed-package list
 * and three load-mode codes.
 */
package com.zennerio.app.base;

import android.content.pm.PackageInfo;

import java.util.List;

public class Constant {

    public static   String host =AppConfig.getHostUrl();
    public static String Protocol=AppConfig.getHostUrl()+"/apk/mengjinysxy.html",Privacy=AppConfig.getHostUrl()+"/apk/mengjinysxy.html";
    public static String AccessCode="AccessCode",UserToken="userToken",UserPhone="UserPhone";
    public static final String IMAGE = "picPreview";
    public static final String INDEX = "picIndex";
    public static final String VideoPlaySet="videoPlaySet";
    public static final String CompressImages="llshCompress";
    /**
     * Null until some code assigns it, so readers must handle the null case.
     */
    public static List<PackageInfo> installPackageList;
    public static final int LoadData = 0x1;
    public static final int RefreshData = 0x2;
    public static final int LoadMoreData = 0x3;
}
