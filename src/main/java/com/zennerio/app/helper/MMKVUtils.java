package com.zennerio.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in SharedPreferences. Needs {@link #init} from the Application.
 */
public final class MMKVUtils {

    /**
     * Null until init runs. get() returns it as is, so every caller needs init to have run first.
     */
    private static MMKVUtils sInstance;

    private final SharedPreferences mPreferences;

    private MMKVUtils(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static void init(Context context) {
        // Each call replaces the instance. All instances read the same "mmkv" preferences file, so
        // stored values carry over.
        sInstance = new MMKVUtils(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    }

    public static MMKVUtils get() {
        return sInstance;
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        mPreferences.edit().putString(key, value).apply();
    }

    /** The stored flag, or false when there is none. */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
