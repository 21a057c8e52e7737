package com.base.https;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.base.https.model.HttpMethod;

import okhttp3.OkHttpClient;

/**
 * Requests over OkHttp whose answers come back on the main thread while their owner (screen or dialog) lives.
 */
public final class EasyHttp {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One client for all requests, so they share its connection pool and threads.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();

    /** The host of requests that name no server(). */
    static String sServer = "";

    /**
     * Read when an HttpRequest is created. Requests built earlier keep the old host.
     */
    public static void setServer(String host) {
        sServer = host;
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, HttpMethod.GET);
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, HttpMethod.POST);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /** Runs the task on the main thread unless the owner is destroyed by then. */
    static void deliver(LifecycleOwner owner, Runnable task) {
        HANDLER.post(() -> {
            // Checked when the task runs, not when posted, so an owner closed while the request
            // was in flight gets no callback.
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                task.run();
            }
        });
    }
}
