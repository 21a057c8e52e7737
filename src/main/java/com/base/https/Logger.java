package com.base.https;

import android.util.Log;

import com.zennerio.app.base.AppConfig;

/**
 * Debug log of the network layer and the screens; quiet unless the build enables logging.
 */
public final class Logger {

    private static final String TAG = "EasyHttp";

    public static void d(String msg) {
        // Checked per call; the caller still builds the message when logging is off.
        if (AppConfig.isLogEnable()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
