package com.zennerio.app.helper;

import android.content.Context;
import android.os.Environment;

import com.zennerio.app.AppApplication;

import java.io.File;

/**
 * Cache file paths and version comparison.
 */
public final class Utils {

    /**
     * Path of a new file named after the given name in the app's cache dir (the external one while
     * mounted), where CacheDataManager sizes and clears it.
     */
    public static String createCacheFile(String name) {
        Context context = AppApplication.instance;
        // External cache only while storage is mounted. getExternalCacheDir can still return null,
        // hence the fallback below.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Creates the directory only. The file itself is not created here.
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when a is newer, -1 when older, 0 when
     * equal ("1.2.0" against "1.1.9" gives 1; a missing part counts as 0).
     */
    public static int compareVersion(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // Each part must be a number after trimming, or parseInt throws NumberFormatException.
            // So "1.0" and "1" compare as 0.
            int l = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
            int r = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
            if (l != r) {
                return l > r ? 1 : -1;
            }
        }
        return 0;
    }
}
