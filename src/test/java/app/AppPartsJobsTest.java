/*
 * Robolectric tests for three app helpers: the photo picker's static selection and settings, the
 * installed-package list published by CommonDataHelper, and the status bar utility's icon
 * colouring. Each test drives its helper on a FragmentActivity built by Robolectric and checks the
 * shared static state the helper leaves behind.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zennerio.app.base.Constant;
import com.zennerio.app.helper.CommonDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.picker.core.PhotoPicker;
import app.picker.selection.SelectedPhotos;
import app.picker.settings.Setting;
import app.statusbar.StatusBarUtils;

@RunWith(RobolectricTestRunner.class)
public class AppPartsJobsTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own created, started and
     * resumed activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void photoPickerStartsFreshAndKeepsTheSelection() {
        Photo first = new Photo("/sdcard/DCIM/a.jpg", "image/jpeg");
        // Static state is dirtied first so the assertions after create prove that create resets
        // it.
        SelectedPhotos.add(first);
        Setting.count = 9;
        Setting.showGif = true;
        Setting.selectedPaths.add("/sdcard/DCIM/old.jpg");

        // create is expected to register itself as the static instance, hold the activity through
        // activityRef, clear the selection and reset Setting to one photo, no GIFs and no
        // preselected paths.
        PhotoPicker picker = PhotoPicker.create(activity, PhotoPicker.PickSource.ALBUM);
        assertSame(picker, PhotoPicker.instance);
        assertSame(activity, picker.activityRef.get());
        assertTrue(SelectedPhotos.isEmpty());
        assertEquals(1, Setting.count);
        assertFalse(Setting.showGif);
        assertTrue(Setting.selectedPaths.isEmpty());

        Photo second = new Photo("/sdcard/DCIM/b.png", "image/png");
        // Adding marks a photo selected; removeAt(0) clears the flag on first and shifts second to
        // index 0, which getPath and getType then read.
        SelectedPhotos.add(first);
        SelectedPhotos.add(second);
        assertTrue(first.selected);
        assertEquals(2, SelectedPhotos.count());
        SelectedPhotos.removeAt(0);
        assertFalse(first.selected);
        assertEquals(1, SelectedPhotos.count());
        assertEquals("/sdcard/DCIM/b.png", SelectedPhotos.getPath(0));
        assertEquals("image/png", SelectedPhotos.getType(0));
    }

    @Test
    public void installedPackagesArePublishedEvenWhenThePackageManagerCannotBeAsked() {
        // Cleared so the check below proves the call published a list again.
        Constant.installPackageList = null;
        CommonDataHelper.getInstance().getInstallPackageList(activity);
        // Runs whatever the call posted to the main looper before the list is read.
        ShadowLooper.idleMainLooper();
        // no "pm" shell on this host: the list comes out empty, but published
        assertTrue(Constant.installPackageList.isEmpty());
        // After loading, index 1 of the common category list is expected to carry this fixed name.
        assertEquals("收藏", CommonDataHelper.getInstance().getCommonCategoryEntity().get(1).name);
    }

    @Test
    public void statusBarIconsTurnDarkAndLightOnStockAndFlymeSystems() {
        View decor = activity.getWindow().getDecorView();
        StatusBarUtils bar = StatusBarUtils.getInstance();
        // An unrelated flag is preset so the check proves the light-status-bar flag is ORed in
        // rather than replacing the whole value.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bar.setStatusBarDarkFont(activity, true);
        // the window's other flags stay
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        // The platform honours the light-status-bar flag only when the window draws the system bar
        // backgrounds, so that window flag must be set too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        bar.setStatusBarDarkFont(activity, false);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        String display = Build.DISPLAY;
        // A vendor display string sends the helper down its vendor branch; the real value is
        // restored in finally so other tests see it.
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Flyme 8.1.0.0A");
        try {
            bar.setStatusBarDarkFont(activity, true);
            assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            bar.setStatusBarDarkFont(activity, false);
            assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "DISPLAY", display);
        }
        // Robolectric's default window is expected to report no navigation bar.
        assertFalse(bar.hasNavigationBar(activity));
    }
}
