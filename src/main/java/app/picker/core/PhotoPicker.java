/*
 * Starts a pick session: create empties the shared static selection in SelectedPhotos, resets each
 * listed Setting field to a fixed default, then stores a new PhotoPicker in the static instance.
 * The picker holds the activity weakly and keeps the chosen PickSource. Since the selection and
 * settings are static, every create call drops what an earlier picker set or selected.
 */
package app.picker.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.picker.selection.SelectedPhotos;
import app.picker.settings.Setting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 图片选择器的入口
 */
public class PhotoPicker {

    /**
     * 调用图片选择的方式
     */
    public enum PickSource {
        /** 调用相机拍照来获取图片 */
        CAMERA,

        /** 调用相册来获取图片 */
        ALBUM, //只能从相册选图

        /** 同时开放相机与相册，自由选择 */
        ALBUM_CAMERA;
    }

    /**
     * 对应调用的Activity
     */
    public WeakReference<Activity> activityRef;

    /** 调用图片选择的方式 */
    public PickSource type; //表示用何种方式来获取图片

    public PhotoPicker(FragmentActivity activity, PickSource type) {
        // A WeakReference does not keep the activity alive, so get() may return null once the
        // activity is collected.
        this.activityRef = new WeakReference<>(activity);
        this.type = type;
    }

    public static PhotoPicker instance;

    /**
     * 创建PhotoPicker对象。
     *
     * @param activity 被代理的Activity或者Fragment所在的activity
     * @param type     调用图片选择的方式
     * @return PhotoPicker对象
     */
    public static PhotoPicker create(FragmentActivity activity, PickSource type) {
        // 重置已选图片和各项设置
        SelectedPhotos.photos.clear();
        Setting.count = 1;
        Setting.minCount = 1;
        Setting.minFileSize = 1L;
        Setting.spanCount = 1;
        Setting.showGif = false;
        Setting.showVideo = false;
        Setting.selectedPaths.clear();
        Setting.authority = "";
        Setting.videoCount = 1;
        Setting.cameraOnly = false;
        Setting.editEnabled = false;
        Setting.showCamera = true;
        // filterTypes is replaced by a new list while selectedPaths is cleared in place, so an old
        // reference to filterTypes no longer reaches the list in Setting.
        Setting.filterTypes = new ArrayList<>();
        Setting.showOriginal = false;
        Setting.originalChecked = false;
        Setting.showPreview = true;
        Setting.maxFileSize = Long.MAX_VALUE;
        Setting.showDone = true;
        instance = null;
        return instance = new PhotoPicker(activity, type);
    }

}
