/*
 * Streams a URL's response body into a file on OkHttp's background thread and posts progress and
 * the outcome to the owner's main thread. The setters configure the request fluently. start
 * reports onStart at once on the calling thread, then enqueues the call and writes the body in 8
 * KiB chunks. It ends with onComplete or onError followed by onEnd, all delivered through
 * EasyHttp.deliver.
 */
package com.base.https;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.base.https.listener.OnDownloadListener;
import com.base.https.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into file, reporting the percent done as it changes.
 */
public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        // Called directly on the caller's thread before the request is built; a null listener
        // throws here.
        mListener.onStart(mFile);
        Request request = new Request.Builder().url(mUrl).method(mMethod.name(), null).build();
        EasyHttp.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                finish(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError through
                        // the same catch as network errors.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    File dir = mFile.getParentFile();
                    if (dir != null) {
                        // The result is ignored; if the folder is still missing, opening the
                        // stream throws FileNotFoundException and the error path runs.
                        dir.mkdirs();
                    }
                    // -1 when the server sends no length; percent then stays 0 and is posted only
                    // once.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // done is a long, so done * 100 cannot overflow. For example, total
                            // 200000 and done 8192 give 819200 / 200000 = 4.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posting only when the value changes keeps a known-length download to
                            // at most 101 progress posts.
                            if (percent != last) {
                                last = percent;
                                EasyHttp.deliver(mOwner, () -> mListener.onProgress(mFile, percent));
                            }
                        }
                    }
                    finish(null);
                } catch (IOException e) {
                    finish(e);
                }
            }
        });
    }

    private void finish(Exception e) {
        EasyHttp.deliver(mOwner, () -> {
            if (e == null) {
                mListener.onComplete(mFile);
            } else {
                mListener.onError(mFile, e);
            }
            mListener.onEnd(mFile);
        });
    }
}
