/*
 * Gathers the backend's relative request paths as public static strings; because they are not
 * final, any code can reassign them at runtime.
 */
package com.zennerio.app.api;

public class LlshApi {

    public static String recommendList="/api/index/recommendList",banner="/api/index/bannerList",imagesList="/api/index/imagesList",imagesListType="/api/index/cateAllImg",
    cateImgList="/api/index/cateImgList",cateList="/api/index/cateList",checkUpdate="/api/index/update",otherCate="/api/index/othercate",otherImagesCate="/api/index/otherImagescate",
    hotTags="/api/index/hotTags",search="/api/index/search";
}
