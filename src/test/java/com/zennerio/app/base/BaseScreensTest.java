/*
 * Tests the base screen classes under Robolectric. TestActivity is used for view binding and its
 * counted loading dialog. BarActivity and BarFragment are built on MActivity and TitleBarFragment,
 * and check that title bar clicks reach the screen and that the status layout shows. The last test
 * checks PermissionRequest's granted and denied callbacks. Each test builds its own activity, and
 * the permission test builds a new one per request.
 */
package com.zennerio.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.zennerio.app.R;
import com.zennerio.app.ui.activity.TestActivity;
import com.zennerio.app.widget.StatusLayout;
import com.zennerio.app.widget.titlbar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.status.StatusPage;
import wallpaper.support.permission.PermissionCallback;
import wallpaper.support.permission.PermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A screen on MActivity with a title bar (the layout of the category screen). */
    public static class BarActivity extends MActivity {
        /**
         * Records each title bar callback in order; tests compare its toString with the expected
         * list.
         */
        final List<String> clicks = new ArrayList<>();

        @Override
        public int getLayoutId() {
            // Reuses the category layout because it holds both the titlebar and statusLayout views
            // the tests look up.
            return R.layout.activity_wallpaper_type;
        }

        @Override
        public void initData() {}

        @Override
        public void onRightClick(View view) {
            clicks.add("right");
        }
    }

    /** A TitleBarFragment whose page has a status layout. */
    public static class BarFragment extends TitleBarFragment<MActivity> implements StatusPage {
        final List<String> clicks = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.activity_wallpaper_type;
        }

        @Override
        public void initData() {}

        @Override
        public StatusLayout getStatusLayout() {
            // getView() is non-null only once the fragment's view is created, so this is called
            // only after the fragment has been added.
            return getView().findViewById(R.id.statusLayout);
        }

        @Override
        public void onTitleClick(View view) {
            clicks.add("title");
        }
    }

    @Test
    public void screenShowsBindsAndCountsItsLoadingDialog() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The field and the view found by id are the same object, so binding filled tv_time.
        assertSame(activity.findViewById(R.id.tv_time), activity.tv_time);
        assertTrue(activity.tv_time.isShown());
        assertEquals("59", activity.tv_time.getText().toString());

        // the dialog shows only after 300 ms, and only while requests are outstanding
        activity.showDialog();
        activity.hideDialog();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(activity.isShowDialog());

        // Two shows make two outstanding requests; the message from the first call is still the
        // one shown, even though the second call passes none.
        activity.showDialog("正在加载");
        activity.showDialog();
        // At 250 ms the delay has not run out; 100 ms more passes 300 and the dialog shows.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertFalse(activity.isShowDialog());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isShowDialog());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message);
        assertEquals("正在加载", message.getText().toString());
        // One hide leaves one request outstanding, so the dialog stays up until the second hide.
        activity.hideDialog();
        assertTrue(activity.isShowDialog());
        activity.hideDialog();
        assertFalse(activity.isShowDialog());
    }

    @Test
    public void titleBarClicksReachTheScreen() {
        BarActivity activity = Robolectric.buildActivity(BarActivity.class).setup().get();
        TitleBar bar = activity.getTitleBar();
        assertSame(activity.findViewById(R.id.titlebar), bar);
        assertNotNull("the app's bar style gives the back icon", bar.getLeftIcon());
        activity.setTitle("分类");
        assertEquals("分类", bar.titleView.getText().toString());

        // The right view's click reaches the activity's onRightClick override.
        bar.rightView.performClick();
        assertEquals("[right]", activity.clicks.toString());
        // The left view's click finishes the activity.
        bar.leftView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleBarFragmentResumesWiredAndShowsStatus() {
        BarActivity activity = Robolectric.buildActivity(BarActivity.class).setup().get();
        BarFragment fragment = new BarFragment();
        // commitNow attaches the fragment at once, and idling the looper runs the work its resume
        // posts before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.isLoading());
        TitleBar bar = fragment.getTitleBar();
        assertSame(fragment.getView().findViewById(R.id.titlebar), bar);
        // The fragment is registered as the bar's listener, which is how title clicks reach
        // onTitleClick.
        assertSame(fragment, bar.mListener);
        // The bar gets top padding for the status bar.
        assertTrue("status bar padding", bar.getPaddingTop() > 0);
        bar.titleView.performClick();
        assertEquals("[title]", fragment.clicks.toString());

        StatusLayout status = fragment.getStatusLayout();
        fragment.showEmpty(R.string.load_no_content);
        assertTrue(status.isShow());
        assertEquals(activity.getString(R.string.load_no_content), status.messageView.getText().toString());
        List<View> retried = new ArrayList<>();
        // Replaces the empty message with the network error and sets a retry listener; one click
        // on the layout calls it once with the clicked view.
        fragment.showStatus(R.drawable.ic_no_network, R.string.hint_layout_error_network, retried::add);
        assertEquals(activity.getString(R.string.hint_layout_error_network), status.messageView.getText().toString());
        status.performClick();
        assertEquals(1, retried.size());
        // showComplete hides the status layout again.
        status.showComplete();
        assertFalse(status.isShow());
    }

    @Test
    public void permissionRequestReportsGrantedDeniedAndDeniedForGood() {
        Application app = RuntimeEnvironment.getApplication();
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        List<String> results = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                results.add("granted " + permissions + " " + all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                results.add("denied " + permissions + " " + never);
            }
        };

        // With a rationale to show, a denial is reported with never false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        answer(callback, PackageManager.PERMISSION_DENIED);
        // Without a rationale, the next denial counts as denied for good (never true). The third
        // answer grants, so all is true.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(write, false);
        answer(callback, PackageManager.PERMISSION_DENIED);
        answer(callback, PackageManager.PERMISSION_GRANTED);
        // Once the permission is held, a new request reports granted with no answer passed to
        // onRequestPermissionsResult, giving the fourth entry.
        shadowOf(app).grantPermissions(write);
        assertTrue(PermissionRequest.isGranted(app, write));
        new PermissionRequest(Robolectric.buildActivity(BarActivity.class).setup().get()).permission(write).request(callback);
        assertEquals("[denied [" + write + "] false, denied [" + write + "] true, granted [" + write + "] true, granted ["
                + write + "] true]", results.toString());
    }

    /** Asks from a new screen (a screen has one request at a time) and answers the request. */
    private static void answer(PermissionCallback callback, int result) {
        BarActivity activity = Robolectric.buildActivity(BarActivity.class).setup().get();
        new PermissionRequest(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(callback);
        // The request code and permissions are captured so the answer matches what was asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One result for the single permission asked.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }
}
