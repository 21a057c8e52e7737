package com.velrilio.sdk.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.czhj.sdk.common.ClientMetadata;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.models.StrategyWaterFall;

import java.util.Calendar;

/**
 * Checks a placement's impressions in table_frequency (one row each: month 1-12, day of month,
 * hour of day, tameStamp in milliseconds) against the waterfall's limits.
 */
public final class FrequencyLimiter {

    /**
     * True when the placement reached its daily or hourly count, or its last impression is closer
     * than frequency_secs. Never throws: without a context, limits or a readable table it is false.
     */
    public static boolean isFrequencyLimited(WindMillAdRequest request, StrategyWaterFall waterFall) {
        // With no positive limit there is nothing to check, so the database is never opened.
        if (waterFall.frequency_day <= 0 && waterFall.frequency_hour <= 0 && waterFall.frequency_secs <= 0) {
            return false;
        }
        ClientMetadata metadata = ClientMetadata.getInstance();
        if (metadata == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0; adding 1 matches the table's 1-12 months.
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        String day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        String hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
        try (FrequencyDbHelper helper = new FrequencyDbHelper(metadata.getContext())) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // One aggregate query over the placement's rows: each sum counts the rows whose
            // condition is true, and max gives the latest impression time.
            try (Cursor cursor = db.rawQuery("select sum(month = ? and day = ?), sum(month = ? and day = ? and hour = ?),"
                            + " max(tameStamp) from table_frequency where tbPlacementId = ?",
                    new String[]{month, day, month, day, hour, request.getPlacementId()})) {
                if (!cursor.moveToFirst()) {
                    return false;
                }
                int today = cursor.getInt(0);
                int thisHour = cursor.getInt(1);
                long last = cursor.getLong(2);
                // Only positive limits apply. Example: frequency_secs 30 and a last impression 10
                // 000 ms ago give 10 000 < 30 000, so it is limited.
                return (waterFall.frequency_day > 0 && today >= waterFall.frequency_day)
                        || (waterFall.frequency_hour > 0 && thisHour >= waterFall.frequency_hour)
                        || (waterFall.frequency_secs > 0 && last > 0
                        && now.getTimeInMillis() - last < waterFall.frequency_secs * 1000L);
            }
        } catch (Exception e) {
            WMLogUtil.e("frequency check failed " + e.getMessage());
            return false;
        }
    }
}
