/*
 * Robolectric tests of the home banner, the category list, one category's wallpapers (as an
 * activity and as WallpaperFragment), paging and the countdown test screen. Each test starts its
 * own StandInServer, and loadMore swaps it for one serving extended data. await polls through
 * StandIn.idleUntil and puts the latest toast in the failure message. Three helpers read what the
 * screens show: currentPage gives the banner's visible page, ids the ids in an ImageAdapter, and
 * openedImage the image id of the detail intent.
 */
package com.zennerio.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.CateTypeEntity;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.DoubleClickHelper;
import com.zennerio.app.ui.adapter.ImageAdapter;
import com.zennerio.app.ui.fragment.WallpaperFragment;
import com.zennerio.app.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.zennerio.app.ui.StandIn;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreensTest {
    /**
     * loadMore replaces this field with a new server, so stopServer stops whichever server is
     * current.
     */
    private StandInServer server;

    /** A host for WallpaperFragment, which no screen of the app hosts. */
    public static class FragmentHost extends MActivity {
        @Override
        public int getLayoutId() {
            // The home layout is reused only to give the activity content; hostFragment adds the
            // fragment to android.R.id.content.
            return R.layout.activity_home;
        }

        @Override
        public void initData() {}
    }

    // per test, not @BeforeClass: an https stand-in started before the test's sandbox setup resets the connections
    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // On a timeout the assertion message shows the last toast, which makes failures easier to
        // read.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), StandIn.idleUntil(condition, 0));
    }

    /** The item view the banner shows now (its pages live in ViewPager2's RecyclerView). */
    private static View currentPage(Banner banner) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The holder at the current item is null until the pages are laid out, so every caller
        // idles the main looper first.
        return pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView;
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // The list's adapter must be an ImageAdapter; any other adapter throws ClassCastException
        // here.
        for (ImagesData item : ((ImageAdapter) list.getAdapter()).getData()) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static String openedImage(Activity from) {
        // Takes the next started intent off the queue and fails unless it opens
        // ImageDetailActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((ImagesData) intent.getSerializableExtra(ImageDetailActivity.EXTRA_DATA)).getId();
    }

    @Test
    public void homeShowsTheWallpaperBannerOpensDetailAndExitsOnDoubleBack() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home banner is ready when it holds its four wallpapers; its first page is v1.
        await(() -> activity.banner_view.getRealCount() == 4);
        ShadowLooper.idleMainLooper();
        currentPage(activity.banner_view).performClick();
        assertEquals("v1", openedImage(activity));

        // the last press lies 2 s back: the next one is a first press
        DoubleClickHelper.isOnDoubleClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.quite_tips), ShadowToast.getTextOfLatestToast());
        // A second press 400 ms after the first finishes the activity once the looper advances.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperListsCategoriesOpensOneAndSearchAndTogglesItsMenu() throws Exception {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        await(() -> activity.banner.getRealCount() == 3);
        TreeSet<String> names = new TreeSet<>();
        // The names go through a TreeSet, so the banner's data order does not affect the
        // assertion.
        for (int i = 0; i < 3; i++) {
            names.add(((CateTypeEntity) activity.banner.getAdapter().getData(i)).getName());
        }
        assertEquals("[动漫, 简约, 风景]", names.toString());

        // A click opens the floating menu, and a click on the root layout closes it again.
        activity.floating.performClick();
        assertTrue(activity.floating.isOpen());
        activity.rl_root.performClick();
        assertFalse(activity.floating.isOpen());

        // a category in the banner closes the open menu and opens its wallpapers
        activity.floating.performClick();
        // Idling lays out the banner so currentPage can find the holder of the current item.
        ShadowLooper.idleMainLooper();
        currentPage(activity.banner).performClick();
        assertFalse(activity.floating.isOpen());
        CateTypeEntity shown = (CateTypeEntity) activity.banner.getAdapter().getData(0);
        Intent type = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperTypeActivity.class.getName(), type.getComponent().getClassName());
        // The current page shows data item 0, whose id and name are passed as cateId and cateName.
        assertEquals(shown.getId(), type.getStringExtra("cateId"));
        assertEquals(shown.getName(), type.getStringExtra("cateName"));

        activity.rl_search.performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperTypeShowsACategoryOpensDetailOrShowsEmpty() throws Exception {
        // Category c1 holds v1, v2 and v3 in that order.
        Intent intent = new Intent().putExtra("cateId", "c1").putExtra("cateName", "风景");
        WallpaperTypeActivity activity = Robolectric.buildActivity(WallpaperTypeActivity.class, intent).setup().get();
        await(() -> activity.adapter.getItemCount() == 3);
        assertEquals("风景", activity.titlebar.titleView.getText().toString());
        assertEquals(Arrays.asList("v1", "v2", "v3"), ids(activity.rv_item));
        ShadowLooper.idleMainLooper();
        activity.rv_item.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("v2", openedImage(activity));

        // c3 has no wallpapers, and no cateName is passed here; the result is an empty list and
        // the load_no_content status.
        WallpaperTypeActivity empty = Robolectric.buildActivity(WallpaperTypeActivity.class,
                new Intent().putExtra("cateId", "c3")).setup().get();
        await(() -> empty.statusLayout.isShow());
        assertEquals(empty.getString(R.string.load_no_content), empty.statusLayout.messageView.getText().toString());
        assertEquals(0, empty.adapter.getItemCount());
    }

    private static WallpaperFragment hostFragment(String cateId) {
        // The fragment gets its cateId from its arguments. commitNow attaches it at once, and
        // idling runs the posted work that follows.
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .add(((ViewGroup) host.findViewById(android.R.id.content)).getId(), fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void wallpaperFragmentShowsACategoryOpensDetailOrShowsEmpty() throws Exception {
        WallpaperFragment fragment = hostFragment("c2");
        // adapter is null until the fragment creates it, so the null check comes first.
        await(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("v3", "v4"), ids(fragment.rv_item));
        assertFalse(fragment.statusLayout.isShow());
        ShadowLooper.idleMainLooper();
        fragment.rv_item.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The fragment starts the detail screen from its host activity, so the intent is read from
        // there.
        assertEquals("v4", openedImage(fragment.getActivity()));

        WallpaperFragment empty = hostFragment("c3");
        await(() -> empty.statusLayout.isShow());
        StatusLayout status = empty.getStatusLayout();
        assertEquals(empty.getString(R.string.load_no_content), status.messageView.getText().toString());
    }

    @Test
    public void loadMoreAddsTheNextPageOfACategoryUpToItsShortLastOne() throws Exception {
        // a category of 25 wallpapers: a page of 20, then a last one of 5
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data"))), StandardCharsets.UTF_8));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            expected.add("w" + i);
            data.getJSONObject("picasso").getJSONArray("verticals").add(JSON.parseObject("{\"id\":\"w" + i + "\",\"cid\":[\"c4\"],\"thumb\":\"http://wallpaper-host.example/w.png\"}"));
        }
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StandInServer.start(file);

        WallpaperTypeActivity activity = Robolectric.buildActivity(WallpaperTypeActivity.class,
                new Intent().putExtra("cateId", "c4")).setup().get();
        await(() -> activity.adapter.getItemCount() == 20);
        activity.onLoadMore(activity.mRefreshLayout);
        // The test waits for more than 20 rather than exactly 25, so a page of the wrong size
        // fails on the list comparison below.
        await(() -> activity.adapter.getItemCount() > 20);
        assertEquals(expected, ids(activity.rv_item));

        WallpaperFragment fragment = hostFragment("c4");
        await(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 20);
        // The fragment pages the same way as the activity, through onLoadMore with its refresh
        // layout.
        fragment.onLoadMore(fragment.mRefreshLayout);
        await(() -> fragment.adapter.getItemCount() > 20);
        assertEquals(expected, ids(fragment.rv_item));
    }

    @Test
    public void testScreenCountsDownHoldingItsWakeLockUntilTheEnd() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The wake lock is held as soon as the screen has been set up.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // After 30 s of looper time the label reads 29 and the lock is still held.
        assertEquals("29", activity.tv_time.getText().toString());
        assertTrue(lock.isHeld());
        // A further 31 s, 61 s in all, lets the countdown end, and the lock is released.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertFalse(lock.isHeld());
    }
}
