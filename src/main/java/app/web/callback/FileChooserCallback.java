/*
 * Turns an activity result into the Uri array that a web file chooser callback expects. A single
 * data Uri takes precedence over clip data; otherwise each clip item's Uri is copied in order.
 * Each result leads to one onReceiveValue call, passing null when the result was not OK, data was
 * missing or nothing was picked.
 */
package app.web.callback;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.base.BaseActivity;

/**
 * 文件选择事件回调
 */

public final class FileChooserCallback
        implements BaseActivity.OnActivityCallback {
    public final ValueCallback mFilePathCallback;

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        // 当选择的文件不为空的时候
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                results = new Uri[]{uri};
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // For example, a clip with three items yields a three-element array in clip
                    // order.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
            }
        }
        mFilePathCallback.onReceiveValue(results);
    }

    public FileChooserCallback(ValueCallback valueCallback) {
        this.mFilePathCallback = valueCallback;
    }

}
