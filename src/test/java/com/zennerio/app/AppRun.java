/*
 * Drives the app the way a user would, under Robolectric, with the server from the class rule
 * answering its requests, and prints what each screen shows. On the first launch it accepts the
 * consent dialog and answers the storage request, then visits the three tabs of MainActivity. It
 * launches a second time to show the splash ad. Each screen is opened by launch, which builds the
 * activity named by an intent's component. The print and dump methods walk the visible view tree
 * and write its texts, banner pages and list sizes to standard output.
 */
package com.zennerio.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zennerio.app.ui.StandIn;
import com.zennerio.app.ui.activity.MainActivity;
import com.zennerio.app.ui.fragment.ClassifyFragment;
import com.zennerio.app.ui.fragment.HomeFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app run in its host (Robolectric) from the launcher, with the stand-in server up: prints what each screen
 * shows from the splash to the main tabs (README: mvn -B test -Dtest=AppRun). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /**
     * The rule's before() starts the server ahead of the first test and its after() stops it when
     * the class is done, so every screen's request finds it running.
     */
    @ClassRule
    public static final ExternalResource server = StandIn.server();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent the package manager returns for the app, whose component is the
        // launcher activity; both launches reuse it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launcher);
        // On a first run the newest dialog is the consent dialog, so its decor view is what gets
        // printed.
        print("Splash, first run: the consent dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println(">> tap 同意, allow storage");
        // The click goes to the view with this id, which the run treats as the agree action.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agreement_title).performClick();
        // Accepting makes the splash ask for storage; the request is captured so its code and
        // permissions can be echoed back.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric delivers no permission answer on its own, so the result is passed by hand
        // with one GRANTED per permission, two here for the two requested.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once permissions are granted the splash starts its next screen; that intent is built
        // into MainActivity.
        tabs((MainActivity) launch(shadowOf(splash).getNextStartedActivity()));

        System.out.println(">> start the app again from the launcher");
        splash = launch(launcher);
        // Lets the fresh splash run its posted work, which puts the ad view into fl_content before
        // it is printed.
        ShadowLooper.idleMainLooper();
        print("Splash: the splash ad (the ad SDK stand-in's blank ad)", splash.findViewById(R.id.fl_content));
        // Moves the looper clock on by one second so the splash's delayed start of the next screen
        // has run before getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        launch(shadowOf(splash).getNextStartedActivity());
    }

    private static void tabs(MainActivity main) throws Exception {
        // Tab 0 is the home fragment; the wait lasts until its image adapter has items from the
        // server.
        HomeFragment home = (HomeFragment) main.fragments[0];
        StandIn.await(() -> home.imagesAdapter.getItemCount() > 0);
        print("Main screen, tab 首页", main.getWindow().getDecorView());
        // Clicking rb_classify switches to fragment 1, whose sub list is awaited the same way.
        main.findViewById(R.id.rb_classify).performClick();
        ClassifyFragment classify = (ClassifyFragment) main.fragments[1];
        StandIn.await(() -> classify.subAdapter.getItemCount() > 0);
        print("Main screen, tab 分类", main.getWindow().getDecorView());
        main.findViewById(R.id.rb_mine).performClick();
        // The third tab is awaited until it is resumed, since no list count is checked for it.
        StandIn.await(() -> main.fragments[2].isResumed());
        print("Main screen, tab 我的", main.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println(">> open " + intent.getComponent().getShortClassName());
        // asSubclass throws ClassCastException if the named component is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("==== " + title + "\n");
        dump(root, out);
        System.out.println(out);
    }

    /** The texts a user sees, and how many pages or items the banners and lists hold. */
    private static void dump(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Banner) {
            // A banner is reported only as its real page count, and the method returns without
            // descending into its pages.
            out.append("  [banner: ").append(((Banner<?, ?>) view).getRealCount()).append(" pages]\n");
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // The adapter count covers every item, not just those laid out; a list with no adapter
            // counts 0. The list's children are still walked below.
            out.append("  [list: ").append(adapter == null ? 0 : adapter.getItemCount()).append(" items]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Only text views with non-empty text are printed.
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (!(view instanceof ViewGroup) && view.getParent() instanceof ViewGroup && ((View) view.getParent()).getId() == R.id.fl_content) {
            out.append("  [ad view]\n");
        }
        // Children are walked in index order, so output follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
