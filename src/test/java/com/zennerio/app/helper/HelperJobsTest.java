/*
 * Checks helper classes under Robolectric: date differences and formats in DateUtil, pixel
 * conversions in DensityUtil on a pinned screen, the helper DefaultItemAnimator on a real list,
 * and the size and clearing of the cache in CacheDataManager. The expected values are worked out
 * from the fixed dates, density and byte counts below.
 */
package com.zennerio.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest {

    @Test
    public void dateRules() {
        GregorianCalendar from = new GregorianCalendar(2020, Calendar.JUNE, 10);
        GregorianCalendar to = new GregorianCalendar(2023, Calendar.MARCH, 1);
        // From 2020-06-10 to 2023-03-01 is two full years; the third year is not complete.
        assertEquals(2, DateUtil.diff(from.getTime(), to.getTime(), Calendar.YEAR));
        // 33 calendar months less one because day 1 comes before day 10 gives 32, which is
        // positive even with the later date first.
        assertEquals(32, DateUtil.diff(to.getTime(), from.getTime(), Calendar.MONTH));
        // Day counts are signed: 365 + 365 + 264 = 994 days, negative because the later date comes
        // first.
        assertEquals(-994, DateUtil.diff(to.getTime(), from.getTime(), Calendar.DAY_OF_MONTH));
        assertEquals("2023-03-01", DateUtil.convertDate2String(to.getTime(), "yyyy-MM-dd"));
        assertEquals("20230301", DateUtil.convertDate2String("2023-03-01", "yyyy-MM-dd", "yyyyMMdd"));
        // 3725 s is 1 h, 2 min and 5 s, each padded to two digits.
        assertEquals("01小时02分05秒", DateUtil.formatTime(3725));
        assertTrue(DateUtil.isExpiredDate("2024-04-15 00:00:01"));
        assertFalse(DateUtil.isExpiredDate("2999-01-01 00:00:00"));
        // A string that cannot be parsed is reported as not expired.
        assertFalse(DateUtil.isExpiredDate("not a date"));
        assertEquals("刚刚", DateUtil.getDiffTime(System.currentTimeMillis()));
        // Two hours and five seconds ago is shown as whole hours.
        assertEquals("2小时前", DateUtil.getDiffTime(System.currentTimeMillis() - 2 * 3600_000L - 5000));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    public void densityConversions() {
        Context context = RuntimeEnvironment.getApplication();
        // xxhdpi is density 3, so 10 dp is 30 px; 1.5 dp is 4.5 px, which dp2px takes up to 5 and
        // dp2pxII takes down to 4.
        assertEquals(30, DensityUtil.dp2px(context, 10f));
        assertEquals(5, DensityUtil.dp2px(context, 1.5f));
        assertEquals(4, DensityUtil.dp2pxII(context, 1.5f));
        assertEquals(10f, DensityUtil.px2dp(context, 30), 0f);
        // the application's static instance serves the screen height without a Context
        assertEquals(2400, DensityUtil.getScreenHeight());
        DensityUtil.saveScreen(context, true);
        DensityUtil.saveScreen(context, false);
        assertTrue(DensityUtil.getScreenType(context));
        // The system property is overridden so the getter reads back the value set here.
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "378,0:702,80");
        assertEquals("378,0:702,80", DensityUtil.getNotchOppoProperty());
    }

    @Test
    public void itemAnimatorLetsRemovedChangedAndMovedItemsGo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The helper package's DefaultItemAnimator, not the AndroidX one.
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The first layout binds all three items.
        list.layout(0, 0, 300, 600);
        // "b" is removed and item 0 is changed to "A" before the next layout runs both updates.
        items.remove(1);
        adapter.notifyItemRemoved(1);
        items.set(0, "A");
        adapter.notifyItemChanged(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        // the removed item's view is gone and every holder left can be recycled again
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildViewHolder(list.getChildAt(i)).isRecyclable());
        }
        assertEquals("A", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            // 1536 bytes is 1.5 × 1024, shown as 1.50K.
            out.write(new byte[1536]);
        }
        assertEquals("1.50K", CacheDataManager.getTotalCacheSize(context));
        CacheDataManager.clearAllCache(context);
        // Clearing deletes the file but keeps the directory, so the size is 0.0K.
        assertEquals("0.0K", CacheDataManager.getTotalCacheSize(context));
        assertTrue(dir.isDirectory());
        // 2 × 1024² bytes is 2.00M; 1.5 × 1024³ bytes is 1.50GB.
        assertEquals("2.00M", CacheDataManager.getFormatSize(2 * 1024 * 1024));
        assertEquals("1.50GB", CacheDataManager.getFormatSize(1.5 * 1024 * 1024 * 1024));
    }
}
