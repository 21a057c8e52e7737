/*
 * Robolectric tests that drive the image detail, downloads and favourites, search and about
 * screens against the StandInServer that CacheHelperTest runs for the whole class. Each test opens
 * a screen with open, clicks its views and uses await to poll until background work lands. Saved
 * state is read back from three places: collect and search history from MMKVUtils, downloads from
 * the detail activity's CacheHelper task list, and dialogs, toasts and started intents from
 * Robolectric shadows. Tests that download end by calling removeAllTask(true) on that helper.
 */
package com.zennerio.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zennerio.app.ui.StandIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.drawable.CrossfadeDrawable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.zennerio.app.R;
import com.zennerio.app.entity.ECpmEntity;
import com.zennerio.app.entity.ImagesData;
import com.zennerio.app.helper.CacheHelper;
import com.zennerio.app.helper.CacheHelperTest;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.fragment.CollectFragment;
import com.zennerio.app.ui.fragment.DownloadFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DetailSearchAboutJobsTest {
    /**
     * Storage permissions: the first test grants them only after the request is made, the second
     * grants them before any click.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The Robolectric application, used as the context for intents, granted permissions and the
     * cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * One server is shared by all four tests: it starts before the first test and stops after the
     * last.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        CacheHelperTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        CacheHelperTest.stopServer();
    }

    /**
     * The image URL and the description both embed the id. For example, image("1") has the
     * description 写真壁纸第1张, which the info dialog test reads back.
     */
    private static ImagesData image(String id) {
        ImagesData data = new ImagesData();
        data.setId(id);
        data.setImg("http://wallpaper-host.example/upload/img/llsh_" + id + ".png");
        data.setDesc("写真壁纸第" + id + "张");
        return data;
    }

    /**
     * setClass fills in the component, so callers may pass a bare Intent with extras or one taken
     * from getNextStartedActivity. setup() takes the activity through create, start, resume and
     * visible.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /**
     * A layout pass at a fixed 1080x1920 is forced first so that the adapter has bound view
     * holders. Without one, findViewHolderForAdapterPosition can return null and the .itemView
     * access then throws.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts only tasks in STATE_COMPLETE and needs an exact match, so a null helper or a null
     * list counts as zero done. For example, with two tasks of which one is complete, count 1
     * gives true and count 2 gives false.
     */
    private static boolean complete(CacheHelper cache, int count) {
        List<DownloadEntity> tasks = cache == null ? null : cache.getTaskList();
        int done = 0;
        for (DownloadEntity task : tasks == null ? List.<DownloadEntity>of() : tasks) {
            done += task.getState() == IEntity.STATE_COMPLETE ? 1 : 0;
        }
        return done == count;
    }

    @Test
    public void detailShowsCollectsDownloadsAfterTheRewardAdAndRecordsItsAds() throws Exception {
        // Registers 1000 total, free and available blocks for the cache directory with the StatFs
        // shadow before the download path runs.
        ShadowStatFs.registerStats(app.getCacheDir(), 1000, 1000, 1000);
        // Only INTERNET is granted here, so the download click below still has to ask for storage.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ImageDetailActivity detail = open(ImageDetailActivity.class, new Intent().putExtra(ImageDetailActivity.EXTRA_DATA, image("1")));
        // the image host's 16px image, after the placeholder
        await(() -> {
            Drawable shown = detail.iv_image.getDrawable();
            // Unwraps a CrossfadeDrawable to its end drawable, the one being faded in.
            shown = shown instanceof CrossfadeDrawable ? ((CrossfadeDrawable) shown).getEnd() : shown;
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 16;
        });

        // on entry: the interstitial's eCPM is recorded, the banner shows and its close clears it
        List<ECpmEntity> records = ImageDetailActivity.getECpms(detail);
        // Joins id, eCPM and type into one string, so a single assertion reports all three for the
        // record made on entry.
        assertEquals("YOUR_FULL_VIDEO_CODE_ID 0 插屏", records.get(0).getAdvertId() + " " + records.get(0).getAdvertEcpm() + " " + records.get(0).getAdvertType());
        assertEquals(1, detail.mBannerContainer.getChildCount());
        detail.mBannerContainer.getChildAt(0).performClick();
        assertEquals(0, detail.mBannerContainer.getChildCount());

        // Collect toggles: the first click stores the image in a JSON array under collectRecord,
        // and the second leaves that key holding an empty array.
        detail.ll_collect.performClick();
        assertEquals("1", JSON.parseArray(MMKVUtils.get().getString("collectRecord"), ImagesData.class).get(0).getId());
        assertTrue(detail.ll_collect.isSelected());
        detail.ll_collect.performClick();
        assertEquals("[]", MMKVUtils.get().getString("collectRecord"));
        assertFalse(detail.ll_collect.isSelected());

        detail.ll_more.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("写真壁纸第1张", ((TextView) info.findViewById(R.id.tv_image_dialog_desc)).getText().toString());
        info.dismiss();

        // download: the reward ad plays (its eCPM recorded), then storage is asked for, then the file is saved
        detail.ll_download.performClick();
        // Drains the main looper so the ad's posted callbacks have run before the second eCPM
        // record and the permission request are read.
        ShadowLooper.idleMainLooper();
        // Index 1 is used because index 0 still holds the interstitial record made on entry.
        assertEquals("激励视频", ImageDetailActivity.getECpms(detail).get(1).getAdvertType());
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(WRITE, asked.requestedPermissions[0]);
        // as on a device, storage written is storage read (Aria checks both)
        shadowOf(app).grantPermissions(READ, WRITE);
        // Robolectric records the permission request but delivers no result, so the test calls the
        // callback itself with the recorded request code and one grant.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> complete(detail.cacheHelper, 1));
        // Only the prefix is checked: the image id follows wallpaper_, and the rest of the name is
        // left open.
        assertTrue(new File(detail.cacheHelper.getTaskList().get(0).getFilePath()).getName().startsWith("wallpaper_1_"));
        // then it offers the album
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_photo_pick_cancel).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(detail).getNextStartedActivity().getAction());
        detail.cacheHelper.removeAllTask(true);
    }

    @Test
    public void downloadsAndFavouritesListWhatTheDetailScreenSavedAndPreviewIt() throws Exception {
        ShadowStatFs.registerStats(app.getCacheDir(), 1000, 1000, 1000);
        // Storage is granted before the clicks, so unlike the first test no permission result has
        // to be fed back before the downloads run.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, READ, WRITE);
        ImageDetailActivity detail = open(ImageDetailActivity.class, new Intent().putExtra(ImageDetailActivity.EXTRA_DATA, image("2")));
        // Collecting image 2 gives the favourites tab its one entry.
        detail.ll_collect.performClick();
        detail.ll_download.performClick();
        await(() -> complete(detail.cacheHelper, 1));
        // The same image is downloaded a second time, and the next wait needs both tasks complete,
        // which gives two files to tell apart.
        detail.ll_download.performClick();
        await(() -> complete(detail.cacheHelper, 2));
        // a saved file that is gone is dropped from the list
        String gone = detail.cacheHelper.getTaskList().get(0).getFilePath();
        String kept = detail.cacheHelper.getTaskList().get(1).getFilePath();
        // The assertion also confirms that the first file existed before it was deleted.
        assertTrue(new File(gone).delete());

        // startAtPos starts the activity from the application, so the open below takes that intent
        // from the application's queue; position 0 is the downloads tab.
        CollectDownActivity.startAtPos(app, 0);
        CollectDownActivity lists = open(CollectDownActivity.class, shadowOf(app).getNextStartedActivity());
        DownloadFragment downloads = (DownloadFragment) lists.fragments.get(0);
        assertTrue(downloads.isVisible());
        assertEquals(1, downloads.downloadAdapter.getItemCount());
        assertEquals(kept, downloads.downloadAdapter.getData().get(0).getFilePath());
        // The task whose file is gone also leaves the helper's task list; await polls until only
        // one task remains.
        await(() -> detail.cacheHelper.getTaskList().size() == 1);

        item(downloads.rv_item, 0).performClick();
        ImagePreviewActivity preview = open(ImagePreviewActivity.class, shadowOf(lists).getNextStartedActivity());
        // The preview receives a list holding just the path of the kept file.
        assertEquals(List.of(kept), preview.paths);
        preview.tv_close.performClick();
        assertTrue(preview.isFinishing());

        lists.tabLayout.getTabAt(1).select();
        // Idling lets the tab switch's fragment transaction run before visibility is checked.
        ShadowLooper.idleMainLooper();
        CollectFragment favourites = (CollectFragment) lists.fragments.get(1);
        // Both fragments stay added: the selected tab's fragment is shown and the other is hidden.
        assertTrue(favourites.isVisible() && downloads.isHidden());
        item(favourites.rv_item, 0).performClick();
        ImagesData opened = (ImagesData) shadowOf(lists).getNextStartedActivity().getSerializableExtra(ImageDetailActivity.EXTRA_DATA);
        assertEquals("2", opened.getId());
        detail.cacheHelper.removeAllTask(true);
    }

    @Test
    public void searchShowsHotTagsKeepsHistoryAndSearchesByWordTagOrHistory() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent());
        // Hot tags arrive asynchronously from the server, so the wait lasts until the adapter's
        // items are set.
        await(() -> search.tagAdapter.items != null);
        assertEquals(List.of("风景", "山", "海", "动漫", "少女", "城市"), search.tagAdapter.items);

        // nothing typed and no hint: refused with its message
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的壁纸", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.ll_default.getVisibility());

        // 海 matches exactly one wallpaper, whose id is s2.
        search.et_search.setText("海");
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.resultAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, search.rv_result.getVisibility());
        assertEquals("s2", search.resultAdapter.getData().get(0).getId());

        ((ViewGroup) search.findViewById(R.id.fl_hot)).getChildAt(0).performClick();
        await(() -> search.resultAdapter.getItemCount() == 3);
        assertEquals(List.of("风景", "海"), search.recordAdapter.items);

        // a history entry searches again without moving in the history
        ((ViewGroup) search.findViewById(R.id.fl_record)).getChildAt(1).performClick();
        await(() -> search.resultAdapter.getItemCount() == 1);
        assertEquals(List.of("风景", "海"), search.recordAdapter.items);

        search.et_search.setText("星空");
        search.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.ll_empty.getVisibility() == View.VISIBLE);
        assertEquals(0, search.resultAdapter.getItemCount());

        ((ViewGroup) search.findViewById(R.id.fl_record)).getChildAt(1).findViewById(R.id.deleteBtn).performClick();
        assertEquals("[\"星空\",\"海\"]", MMKVUtils.get().getString("searchRecord"));
        // A fresh SearchActivity reads the history back from MMKV, which shows that the deletion
        // was stored.
        SearchActivity again = open(SearchActivity.class, new Intent());
        assertEquals(List.of("星空", "海"), again.recordAdapter.items);

        again.et_search.setText("远山");
        again.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> again.resultAdapter.getItemCount() == 1);
        item(again.rv_result, 0).performClick();
        ImagesData opened = (ImagesData) shadowOf(again).getNextStartedActivity().getSerializableExtra(ImageDetailActivity.EXTRA_DATA);
        // The detail intent carries the result's id, image and description unchanged.
        assertEquals("s1 http://wallpaper-host.example/upload/img/s1.png 远山", opened.getId() + " " + opened.getImg() + " " + opened.getDesc());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerEditionOrSaysItIsNew() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        // The label is v followed by a space and the version.
        assertEquals("v 1.0.2", about.tv_version.getText().toString());

        // the shipped data: 1.0.3, optional (the dialog's download: DialogsTest)
        about.ll_update.performClick();
        // The update check is asynchronous, so the test waits for its dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v 1.0.3", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());
        // A visible cancel view marks the update as optional.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
        dialog.dismiss();

        // forced: no way to close the dialog; equal: already new
        Dialog forced = updateWith(about, "1.0.3", 1);
        assertEquals(View.GONE, forced.findViewById(R.id.tv_update_cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // An edition equal to the installed one shows the already_new toast; the dialog returned
        // here is ignored.
        updateWith(about, "1.0.2", 0);
        assertEquals(app.getString(R.string.already_new), ShadowToast.getTextOfLatestToast());
    }

    /** Restarts the stand-in with the shipped data but another update entry, and checks again. */
    private Dialog updateWith(AboutUsActivity about, String edition, int status) throws Exception {
        // The shipped data is read from the file named by the standin.data system property.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File(System.getProperty("standin.data")).toPath()), StandardCharsets.UTF_8));
        // fluentPut returns the object, so the status is set on the same update entry.
        data.getJSONObject("update").fluentPut("edition", edition).put("update_status", status);
        File file = File.createTempFile("standin", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        CacheHelperTest.server.stop();
        // Assigning the new server back to CacheHelperTest.server lets the class's AfterClass stop
        // this instance.
        CacheHelperTest.server = StandInServer.start(file);
        // The last dialog is remembered and toasts are reset, so either a new dialog or any toast
        // ends the wait below.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        about.ll_update.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before || ShadowToast.getTextOfLatestToast() != null);
        // When a toast ended the wait, this is still the earlier dialog.
        return ShadowDialog.getLatestDialog();
    }
}
