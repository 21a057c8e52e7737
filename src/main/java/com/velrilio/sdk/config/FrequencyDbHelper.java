/*
 * Opens a SQLite database holding one table of frequency rows: channel id, the two placement ids,
 * month, day, hour and tameStamp. The table is created on the first open. Any schema version
 * change, up or down, drops the table and rebuilds it empty, so stored rows never survive a
 * version change.
 */
package com.velrilio.sdk.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FrequencyDbHelper extends SQLiteOpenHelper {

    public FrequencyDbHelper(Context context) {
        // Schema version 2. Changing this number makes SQLiteOpenHelper call onUpgrade or
        // onDowngrade, and both of them discard every stored row.
        super(context, "wm_frequency.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("create table table_frequency (");
        sb.append("_id integer primary key autoincrement,");
        sb.append("channelId integer,");
        sb.append("tbPlacementId text,");
        sb.append("placementId text,");
        sb.append("month integer,");
        sb.append("day integer,");
        sb.append("hour integer,");
        sb.append("tameStamp integer)");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(FrequencyDbHelper.class.getName(),
                "onUpgrade database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        recreateTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(FrequencyDbHelper.class.getName(),
                "onDowngrade database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        recreateTables(db);
    }

    private void recreateTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS table_frequency");
        // Reuses onCreate so the rebuilt table gets exactly the same columns as a fresh install.
        onCreate(db);
    }
}
