package com.base.https.listener;

import java.io.File;

/**
 * Callbacks of a download, all on the main thread: onStart, onProgress (percent), onComplete or onError, onEnd.
 */
public interface OnDownloadListener {

    void onStart(File file);

    /**
     * progress is 0 to 100 and is sent only when it changes. It stays 0 when the size is unknown.
     */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
