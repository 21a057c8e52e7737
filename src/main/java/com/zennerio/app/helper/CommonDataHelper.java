/*
 * Provides shared app data from a lazily created single instance: a login check based on the token
 * saved in MMKV, and fixed lists for category and photo-source menus. It also starts loading the
 * installed-package list on the activity's UI thread.
 */
package com.zennerio.app.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.zennerio.app.base.Constant;
import com.zennerio.app.entity.CommonCategoryEntity;
import com.zennerio.app.entity.CommonItemEntity;

import app.packages.InstalledPackageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 单例
 */
public class CommonDataHelper {
    private static CommonDataHelper instance;

    /**
     * The instance is created on the first call and reused for every call after that.
     */
    public static CommonDataHelper getInstance() {
        if (null == instance)
            instance = new CommonDataHelper();

        return instance;
    }
    public boolean isLogin() {
        // A missing or empty token counts as logged out.
        return !TextUtils.isEmpty(MMKVUtils.get().getString(Constant.UserToken));
    }


    public List<CommonCategoryEntity> getCommonCategoryEntity() {
        List<CommonCategoryEntity> strList = new ArrayList<>();
        strList.add(new CommonCategoryEntity(1,"下载",0L));
        strList.add(new CommonCategoryEntity(2,"收藏",0L));
        return strList;
    }

    public List<CommonItemEntity> getCameraPhotoEntity(Context context) {
        List<CommonItemEntity> strList = new ArrayList<>();
        // The first entry has id -1 and a colour different from the two entries that follow, which
        // have ids 1 and 2.
        strList.add(new CommonItemEntity(-1, "获取图片",ContextCompat.getColor(context,R.color.C801A1A1A)));
        strList.add(new CommonItemEntity(1, context.getString(R.string.from_photo),ContextCompat.getColor(context, R.color.C1A1A1A)));
        strList.add(new CommonItemEntity(2, context.getString(R.string.from_camera),ContextCompat.getColor(context, R.color.C1A1A1A)));
        return strList;
    }

    public void getInstallPackageList(Activity activity){
        // The list is local, so only the loader ever sees the results it fills in.
        ArrayList mAppList = new ArrayList<>();
        InstalledPackageLoader mInstallPackageLoader = new InstalledPackageLoader(activity, mAppList);
        activity.runOnUiThread(mInstallPackageLoader);
    }
}
