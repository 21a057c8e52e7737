// Stand-in for the Pangle/GroMore ad SDK's entry com.bytedance.sdk.openadsdk.TTAdSdk (not served by Maven
// Central). No real ad and no network: init reports success, loads deliver blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports on the main thread, like the SDK: success once init has run, a failure otherwise. */
    public static void start(Callback callback) {
        post(() -> {
            if (config != null) {
                callback.success();
            } else {
                callback.fail(4000, "stand-in: init not called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
