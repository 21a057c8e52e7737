package com.zennerio.app.helper;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks for downloaded images.
 */
public final class FileUtils {

    /** True when a file is at the path; false for a null or empty path. */
    public static boolean isFileExists(String path) {
        // isFile is false for a directory, so a folder path returns false.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
