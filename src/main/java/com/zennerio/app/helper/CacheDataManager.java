/*
 * Measures and clears the app's internal cache directory, and also the external one when external
 * storage is mounted. getTotalCacheSize adds up the byte sizes of both directories with the
 * recursive getFolderSize, then turns the total into a short string with getFormatSize.
 * clearAllCache walks the same directories with deleteDir. deleteDir removes every file it finds
 * but keeps the directories themselves.
 */
package com.zennerio.app.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * @des 处理缓存管理
 */

public final class CacheDataManager {
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除目录下的文件，目录本身保留
     */
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        deleteDir(new File(dir, child));
                    }
                }
            } else {
                return dir.delete();
            }
        }
        return false;
    }

    /**
     * A null folder throws inside the try and is caught, so it counts as 0. listFiles also returns
     * null for a non-directory or an I/O error, which gives 0 as well.
     */
    private static long getFolderSize(File folder) {
        long size = 0;
        try {
            File[] fileList = folder.listFiles();
            if (fileList != null) {
                for (File file : fileList) {
                    // 如果下面还有文件
                    if (file.isDirectory()) {
                        size += getFolderSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is at least 1, then rounds
     * half up to two decimals. For example, 1536 bytes gives 1.5 kilobytes, which is printed as
     * "1.50K". Anything under 1024 bytes prints "0.0K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes the BigDecimal take the short decimal form of
            // the double rather than its full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }


}
