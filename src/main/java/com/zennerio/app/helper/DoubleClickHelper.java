package com.zennerio.app.helper;

import android.os.SystemClock;

/**
 * Tells a second press within 1.5 s of the previous one (e.g. "press back again to exit").
 */
public final class DoubleClickHelper {

    private static long sLastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Every call records its time, so each quick press after the first counts as double.
        boolean doubled = sLastTime != 0 && now - sLastTime < 1500;
        sLastTime = now;
        return doubled;
    }
}
