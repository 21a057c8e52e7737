package com.velrilio.sdk.base;

import android.util.Log;

/**
 * The SDK's log; a null message (e.g. a throwable's) is logged as "null".
 */
public final class WMLogUtil {
    public static final String TAG = "velrilio";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * dd and i log under the caller's tag, while e and d always use TAG.
     */
    public static void dd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
