package com.velrilio.sdk.adapter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file (config version tag, cached channel options).
 */
public final class SharedPrefs {

    public static SharedPreferences getPreferences(Context context) {
        // Private mode keeps the file to this app, and the fixed name always opens the same file.
        return context.getSharedPreferences("velrilio_sdk", Context.MODE_PRIVATE);
    }
}
