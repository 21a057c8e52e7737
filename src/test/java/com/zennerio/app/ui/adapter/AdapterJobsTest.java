/*
 * Robolectric tests that drive the app's list adapters, banner adapters and tag flow layout
 * through real views: each adapter is attached to a measured and laid-out container, and its views
 * are then read back and tapped. Image items are parsed from JSON with fastjson, so each carries
 * only an id and two image URLs built from that id. The grid helper fixes a 1080x1920, two-column
 * layout with 20px spacing, and the pixel assertions depend on it. The flow-layout test measures
 * again at chosen widths to force one row or a wrap.
 */
package com.zennerio.app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.youth.banner.Banner;
import com.zennerio.app.R;
import com.zennerio.app.entity.CateTypeEntity;
import com.zennerio.app.entity.ImageBean;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.GridSpaceItemDecoration;
import com.zennerio.app.helper.WGridLayoutManager;
import com.zennerio.app.widget.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.listener.SearchHistoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    /**
     * The application context is enough for adapters and plain views; the banner test builds a
     * real Activity instead, because its Banners are put into a window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one ImagesData per id by parsing JSON; thumb and img hold the same URL ending in the
     * id, so tests tell tapped items apart by getId alone.
     */
    private static List<ImagesData> images(String... ids) {
        List<ImagesData> list = new ArrayList<>();
        for (String id : ids) {
            list.add(JSON.parseObject("{id:'" + id + "',thumb:'http://wallpaper-host.example/upload/img/" + id + ".png',img:'http://wallpaper-host.example/upload/img/" + id + ".png'}", ImagesData.class));
        }
        return list;
    }

    /**
     * Returns a RecyclerView already measured and laid out at exactly 1080x1920, so its children
     * exist and have positions as soon as the call returns. Without this pass, getChildCount and
     * findViewHolderForAdapterPosition would find nothing.
     */
    private RecyclerView grid(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new WGridLayoutManager(context, 2));
        // This 20px spacing is what the left and top offsets asserted in the first test are
        // checked against.
        rv.addItemDecoration(new GridSpaceItemDecoration(20, false));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void imageGridsBindTheirItemsAndHandTapsToTheirListener() {
        List<ImagesData> tapped = new ArrayList<>();
        ImageAdapter wallpapers = new ImageAdapter(context);
        wallpapers.listener = tapped::add;
        wallpapers.setData(images("a", "b"));
        wallpapers.addData(images("c"));
        RecyclerView rv = grid(wallpapers);
        // All three items fit on the 1920px-tall screen, so each is a laid-out child; a count of 3
        // shows that addData appended to the data from setData instead of replacing it.
        assertEquals(3, rv.getChildCount());
        // two columns 20px apart, rows 20px apart
        assertEquals(550, rv.getChildAt(1).getLeft());
        assertEquals(rv.getChildAt(0).getBottom() + 20, rv.getChildAt(2).getTop());
        // Position 2 holds the appended item c, so its tap is the first entry recorded in tapped.
        ImageAdapter.ViewHolder third = (ImageAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(2);
        assertNotNull(third.image);
        third.itemView.performClick();

        ImagesAdapter home = new ImagesAdapter(context);
        home.imageClickListener = tapped::add;
        // Stable ids must be set before the adapter is attached, because RecyclerView refuses the
        // change once the adapter has observers.
        home.setHasStableIds(true);
        home.setData(images("d"));
        grid(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both adapters feed one list, so the order shows that c came from the wallpaper grid and
        // d from the home grid.
        assertEquals(Arrays.asList("c", "d"), Arrays.asList(tapped.get(0).getId(), tapped.get(1).getId()));
        // Null data is accepted and leaves the adapter empty instead of throwing.
        home.setData(null);
        assertEquals(0, home.getItemCount());

        TypeSubAdapter sub = new TypeSubAdapter(context);
        // album_title is what the holder's title shows, as the assertion below checks.
        sub.setData(JSON.parseArray("[{id:1,album_title:'风景精选',album_thumb:'http://wallpaper-host.example/upload/img/b.png'}]", ImageBean.class));
        TypeSubAdapter.ViewHolder album = (TypeSubAdapter.ViewHolder) grid(sub).findViewHolderForAdapterPosition(0);
        assertEquals("风景精选", album.title.getText().toString());
        sub.clearData();
        assertEquals(0, sub.getItemCount());
    }

    @Test
    public void bannersShowTheirItemsAndReportTheTappedOne() {
        // A fully set-up Activity gives the banners a window and a main looper to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> tapped = new ArrayList<>();
        Banner home = new Banner(activity);
        Banner types = new Banner(activity);
        ViewGroup root = new android.widget.LinearLayout(activity);
        root.addView(home, new ViewGroup.LayoutParams(1080, 600));
        root.addView(types, new ViewGroup.LayoutParams(1080, 600));
        activity.setContentView(root);
        // setAdapter returns the Banner, which lets the listener be chained; both banners append
        // the tapped item's data to the same list.
        home.setAdapter(new HomeBannerAdapter(images("v1", "v2"), activity)).setOnBannerListener((data, position) -> tapped.add(data));
        List<CateTypeEntity> categories = JSON.parseArray("[{id:'c1',name:'风景',cover:'http://wallpaper-host.example/upload/img/p_c1.png'}]", CateTypeEntity.class);
        types.setAdapter(new WallpaperTypeBannerAdapter(categories, activity)).setOnBannerListener((data, position) -> tapped.add(data));
        // Runs the queued main-thread work so the ViewPager2 pages exist and are laid out before
        // they are looked up.
        ShadowLooper.idleMainLooper();

        // getRealCount counts the supplied items and ignores any extra pages the banner adds for
        // looping.
        assertEquals(2, home.getRealCount());
        assertEquals(1, types.getRealCount());
        // The ViewPager2's first child is its inner RecyclerView, and the holder at getCurrentItem
        // is the page on screen; it starts on the first item, so v1 and c1 are reported.
        RecyclerView homePages = (RecyclerView) home.getViewPager2().getChildAt(0);
        homePages.findViewHolderForAdapterPosition(home.getCurrentItem()).itemView.performClick();
        RecyclerView typePages = (RecyclerView) types.getViewPager2().getChildAt(0);
        typePages.findViewHolderForAdapterPosition(types.getCurrentItem()).itemView.performClick();
        assertEquals("v1", ((ImagesData) tapped.get(0)).getId());
        assertEquals("c1", ((CateTypeEntity) tapped.get(1)).getId());
    }

    @Test
    public void searchTagsRenderIntoFlowingRowsAndReportTaps() {
        FlowLayout flow = new FlowLayout(context);
        SearchHistoryAdapter tags = new SearchHistoryAdapter();
        List<String> tapped = new ArrayList<>();
        // The listener reads the tag text from adapter.items by position, so it sees the list as
        // it is at the moment of the tap.
        tags.itemClickListener = (adapter, view, position) -> tapped.add((String) adapter.items.get(position));
        tags.items = new ArrayList<>(Arrays.asList("风景", "动漫壁纸"));
        // setAdapter inflates one child per item right away, before any layout pass.
        flow.setAdapter(tags);
        assertEquals(2, flow.getChildCount());
        assertEquals("动漫壁纸", ((TextView) flow.getChildAt(1).findViewById(R.id.tagText)).getText().toString());
        flow.getChildAt(1).performClick();
        assertEquals(Arrays.asList("动漫壁纸"), tapped);

        // wide enough: one row; narrower than both tags: the second wraps under the first
        layout(flow, 1080);
        // An equal top puts both tags in the first row, and the horizontal gap between them equals
        // flow.spacing; the cast is needed because spacing is not an int.
        assertEquals(flow.getChildAt(0).getTop(), flow.getChildAt(1).getTop());
        assertEquals(flow.getChildAt(0).getRight() + (int) flow.spacing, flow.getChildAt(1).getLeft());
        // A width one pixel short of where the second tag ended, so it no longer fits beside the
        // first: it moves to x 0 on a new row, spacing below the first.
        layout(flow, flow.getChildAt(1).getRight() - 1);
        assertEquals(0, flow.getChildAt(1).getLeft());
        assertEquals(flow.getChildAt(0).getBottom() + (int) flow.spacing, flow.getChildAt(1).getTop());

        // Editing items alone does not change the views; render() rebuilds the children from the
        // current list.
        tags.items.remove(0);
        tags.render();
        assertEquals(1, flow.getChildCount());
    }

    /**
     * Measures at an exact width with unbounded height, so the view reports the height its rows
     * need, then lays it out at that size.
     */
    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }
}
