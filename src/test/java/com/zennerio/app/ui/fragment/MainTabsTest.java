/*
 * Robolectric tests that open MainActivity and work through its three tabs: the home feed and its
 * refresh, the category browser with paging and an empty category, and the user page with its
 * share, policy and collection links. Loads finish asynchronously, so each test polls with
 * StandIn.await until a condition on adapter counts and refresh state holds. After each tap the
 * test reads the next started Intent from the activity's shadow; where the target screen matters,
 * it builds that screen from the Intent and checks it too.
 */
package com.zennerio.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zennerio.app.R;
import com.zennerio.app.base.Constant;
import com.zennerio.app.ui.StandIn;
import com.zennerio.app.ui.activity.CollectDownActivity;
import com.zennerio.app.ui.activity.CommonBrowserActivity;
import com.zennerio.app.ui.activity.ImageListActivity;
import com.zennerio.app.ui.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * As a class rule it is set up once before the first test and torn down after the last, so all
     * three tests share it; the counts asserted below are the ones the tests expect from it.
     */
    @ClassRule
    public static final ExternalResource server = StandIn.server();

    @Test
    public void homeShowsBannersAndRecommendedRefreshesAndItsShortcutsListACategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragments is indexed in tab order, and the tests use 0 for home, 1 for classify and 2
        // for mine.
        HomeFragment home = (HomeFragment) main.fragments[0];
        StandIn.await(() -> home.imagesAdapter.getItemCount() == 10);
        assertEquals(2, home.banner_view.getAdapter().getRealCount());
        assertEquals(View.VISIBLE, home.ll_banner.getVisibility());

        // The adapter is emptied before refreshing, so the wait below can pass only once the
        // refresh has loaded a new page; also waiting for RefreshState.None makes sure the refresh
        // has ended.
        home.imagesAdapter.clearData();
        home.mRefreshLayout.autoRefresh();
        StandIn.await(() -> home.imagesAdapter.getItemCount() == 10 && home.mRefreshLayout.getState() == RefreshState.None);
        // After the refresh there must still be exactly two banner items, not a second set
        // appended.
        assertEquals(2, home.banner_view.getAdapter().getRealCount());

        // Each shortcut starts an activity with a category id in the cateId extra; for the scenery
        // shortcut it is "3".
        home.rl_fengjingxilie.performClick();
        Intent scenery = shadowOf(main).getNextStartedActivity();
        assertEquals("3", scenery.getStringExtra("cateId"));
        home.rl_renwuxiezhen.performClick();
        Intent portraits = shadowOf(main).getNextStartedActivity();
        // ImageListActivity is built from the Intent the portrait shortcut started, so its title
        // and list come from that Intent's extras.
        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class, portraits).setup().get();
        assertEquals("写真", list.getTitleBar().titleView.getText().toString());
        StandIn.await(() -> list.adapter.getItemCount() == 20);
        // Load-more appends to the first 20 items, so 23 means a second page of 3; the last of
        // them, at index 22, has the title 写真 23.
        list.mRefreshLayout.autoLoadMore();
        StandIn.await(() -> list.adapter.getItemCount() == 23 && list.mRefreshLayout.getState() == RefreshState.None);
        assertEquals("写真 23", list.adapter.getData().get(22).getAlbum_title());
    }

    @Test
    public void classifyListsCategoriesPagesSwitchesTypeAndShowsTheEmptyState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the classify tab through its radio button, the same way a user would.
        main.findViewById(R.id.rb_classify).performClick();
        ClassifyFragment classify = (ClassifyFragment) main.fragments[1];
        StandIn.await(() -> classify.subAdapter.getItemCount() == 20);
        // Five categories with the first preselected, and the title bar shows the selected
        // category's name.
        assertEquals(5, classify.itemAdapter.getItemCount());
        assertTrue(classify.itemAdapter.getData().get(0).isChoice());
        assertEquals("写真", classify.getTitleBar().titleView.getText().toString());

        classify.mRefreshLayout.autoLoadMore();
        StandIn.await(() -> classify.subAdapter.getItemCount() == 23 && classify.mRefreshLayout.getState() == RefreshState.None);

        // the last category has no images
        classify.rv_item.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The wait is needed because the empty status appears only after the request for that
        // category returns.
        StandIn.await(() -> classify.statusLayout.isShow());
        assertEquals(main.getString(R.string.load_no_content), classify.statusLayout.messageView.getText().toString());
        // Selecting a category moves the choice flag: only the tapped one is marked, and the title
        // follows it.
        assertTrue(classify.itemAdapter.getData().get(4).isChoice());
        assertFalse(classify.itemAdapter.getData().get(0).isChoice());
        assertEquals("动漫", classify.getTitleBar().titleView.getText().toString());

        // Tapping another category afterwards must hide the empty state once its three images
        // arrive.
        classify.rv_item.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.await(() -> classify.subAdapter.getItemCount() == 3);
        assertFalse(classify.statusLayout.isShow());
    }

    @Test
    public void mineKeepsItsUserIdSharesAndOpensDownloadsFavouritesAndThePolicyPages() {
        // The id reads 用户ID: followed by seven digits not starting with 0; a second, new
        // MainActivity shows the same id, so it persists across instances.
        MineFragment mine = openMine();
        String userId = mine.tv_name.getText().toString();
        assertTrue(userId, userId.matches("用户ID:[1-9]\\d{6}"));
        assertEquals(userId, openMine().tv_name.getText().toString());

        // Share sends an ACTION_SEND Intent whose text contains the app download link.
        mine.ll_fenxiang.performClick();
        Intent share = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://wallpaper-host.example/public/apk/"));

        // Both policy entries open CommonBrowserActivity, passing url and title as extras.
        mine.ll_xieyi.performClick();
        Intent protocol = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(CommonBrowserActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(Constant.Protocol, protocol.getStringExtra("url"));
        mine.ll_yinsi.performClick();
        assertEquals("隐私政策", shadowOf(mine.getActivity()).getNextStartedActivity().getStringExtra("title"));

        // The downloads and favourites entry opens CollectDownActivity, which has two tabs and
        // shows DownloadFragment first. Idling the looper after selecting tab 1 lets the fragment
        // switch finish before CollectFragment is checked for visibility.
        mine.ll_xiazaisoucang.performClick();
        Intent downloads = shadowOf(mine.getActivity()).getNextStartedActivity();
        CollectDownActivity collectDown = Robolectric.buildActivity(CollectDownActivity.class, downloads).setup().get();
        assertEquals(2, collectDown.tabLayout.getTabCount());
        assertEquals("下载", collectDown.tabLayout.getTabAt(0).getText().toString());
        assertTrue(collectDown.fragments.get(0) instanceof DownloadFragment);
        assertTrue(collectDown.fragments.get(0).isVisible());
        collectDown.tabLayout.selectTab(collectDown.tabLayout.getTabAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals("收藏", collectDown.tabLayout.getTabAt(1).getText().toString());
        assertTrue(collectDown.fragments.get(1) instanceof CollectFragment);
        assertTrue(collectDown.fragments.get(1).isVisible());
    }

    /**
     * Each call builds a new MainActivity, switches it to the mine tab and returns that tab's
     * fragment.
     */
    private static MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        return (MineFragment) main.fragments[2];
    }
}
