/*
 * Robolectric tests of the splash consent flow, the main screen's tabs and double back, and the
 * in-app browser, with a StandIn server held as a class rule. The splash tests set or read the
 * consent flag under CONSENT in MMKVUtils, click the agreement dialog's views and check which
 * activities were started. openLinks fires every clickable span of the agreement text and checks
 * the browser intents it produces. request builds the WebResourceRequest handed to the browser's
 * WebViewClient.
 */
package com.zennerio.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zennerio.app.R;
import com.zennerio.app.base.Constant;
import com.zennerio.app.helper.MMKVUtils;
import com.zennerio.app.ui.StandIn;
import com.zennerio.app.ui.fragment.ClassifyFragment;
import com.zennerio.app.ui.fragment.HomeFragment;
import com.zennerio.app.ui.fragment.MineFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * MMKV key of the consent flag; the tests write it to skip the dialog and read it to check the
     * choice.
     */
    private static final String CONSENT = "isAgreeLlshPrivacyProtocol";
    /**
     * As an ExternalResource class rule, the server starts before the first test and stops after
     * the last.
     */
    @ClassRule
    public static final ExternalResource server = StandIn.server();

    @Test
    public void firstRunAsksConsentItsLinksOpenTheBrowserAndDecliningTwiceFinishes() {
        // The flag is unset, so the consent dialog appears during setup.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        openLinks(splash, dialog);

        // the first decline only warns, with the links again
        dialog.findViewById(R.id.tv_dialog_agreement_confirm).performClick();
        assertFalse(splash.isFinishing());
        // The same dialog stays open after the first click, and its title changes to
        // app_first_name.
        assertEquals(splash.getString(R.string.app_first_name), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        openLinks(splash, dialog);

        // The second click closes the dialog and finishes the splash without starting any
        // activity.
        dialog.findViewById(R.id.tv_dialog_agreement_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // getBoolean is false whether the key was never written or was stored as false.
        assertFalse(MMKVUtils.get().getBoolean(CONSENT));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Each of the agreement's two links opens its page in the browser. */
    private static void openLinks(SplashActivity splash, Dialog dialog) {
        TextView text = dialog.findViewById(R.id.tv_content);
        // Collects every ClickableSpan across the whole text; each onClick is expected to start
        // one browser activity.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        for (ClickableSpan link : links) {
            link.onClick(text);
        }
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // stops at null. The TreeSet sorts the entries, so the order of the spans does not matter.
        Set<String> opened = new TreeSet<>();
        for (Intent page; (page = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(CommonBrowserActivity.class.getName(), page.getComponent().getClassName());
            opened.add(page.getStringExtra("title") + " " + page.getStringExtra("url"));
        }
        assertEquals("[服务协议 " + Constant.Protocol + ", 隐私政策 " + Constant.Privacy + "]", opened.toString());
    }

    @Test
    public void agreeingStoresConsentAsksForStorageAndGoesToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the view with id tv_dialog_agreement_title is what agrees here: the dialog
        // closes and the flag is stored as true.
        dialog.findViewById(R.id.tv_dialog_agreement_title).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MMKVUtils.get().getBoolean(CONSENT));

        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Both storage permissions are asked for in one request, read before write.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        assertFalse(splash.isFinishing());
        // a refusal does not keep the user out
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Even with both permissions denied, the main screen is started straight from the result
        // callback.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsSkipTheDialogShowTheSplashAdThenTheMainScreen() {
        // Writing the flag before the activity is built makes the splash take the later-run path.
        MMKVUtils.get().putBoolean(CONSENT, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains the main looper so the posted ad startup and splash ad callbacks run.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        // the ad SDK started, the splash ad was shown in its frame and has closed: the main screen follows 1 s later
        assertEquals(1, splash.fl_content.getChildCount());
        // Nothing has been started yet: the main screen waits for the clock to advance.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(splash.isShowDialog());
    }

    @Test
    public void mainScreenSwitchesTabsAndASecondBackFinishesEveryScreen() {
        // fragments holds home, classify and mine; only home is added at start, and the others are
        // added when their tab is first chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.fragments[0] instanceof HomeFragment);
        assertTrue(main.fragments[0].isVisible());
        assertFalse(main.fragments[1].isAdded());

        // Each radio button shows its fragment and hides the one shown before.
        main.findViewById(R.id.rb_classify).performClick();
        assertTrue(main.fragments[1] instanceof ClassifyFragment);
        assertTrue(main.fragments[1].isVisible());
        assertTrue(main.fragments[0].isHidden());
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(main.fragments[2] instanceof MineFragment);
        assertTrue(main.fragments[2].isVisible());
        assertTrue(main.fragments[1].isHidden());
        main.findViewById(R.id.rb_home).performClick();
        assertTrue(main.fragments[0].isVisible());

        // A second live activity shows that the double back finishes every open screen, not only
        // the main one.
        SplashActivity other = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 2 s makes the first onBackPressed below count as a first press, which only
        // shows quite_tips.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertEquals(main.getString(R.string.quite_tips), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(main.isFinishing());
        // A second press 300 ms after the first finishes the main screen and the other activity
        // once the looper advances.
        main.onBackPressed();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void browserShowsThePageAnErrorViewThatReloadsAndAsksBeforeDialing() {
        // The browser takes its title and its URL from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonBrowserActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", Constant.Privacy);
        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, intent).setup().get();
        WebView page = browser.mBrowserView;
        assertEquals("隐私政策", browser.getTitleBar().titleView.getText().toString());
        assertEquals(Constant.Privacy, shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();

        // the page fails: the error view, whose tap reloads; the reload hides it
        client.onReceivedError(page, request(Constant.Privacy), null);
        // Idling lets the error view be shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(browser.mStatusLayout.isShow());
        assertEquals(browser.getString(R.string.hint_layout_error_request), browser.mStatusLayout.messageView.getText().toString());
        browser.mStatusLayout.performClick();
        // A tap on the error view calls reload exactly once, and the onPageStarted that follows
        // hides the view.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        client.onPageStarted(page, Constant.Privacy, null);
        assertFalse(browser.mStatusLayout.isShow());

        // An http URL returns false, so the WebView loads it itself. A tel: URL returns true and
        // starts nothing until the user confirms.
        assertFalse(client.shouldOverrideUrlLoading(page, request("http://app-host.example/apk/other.html")));
        assertTrue(client.shouldOverrideUrlLoading(page, request("tel:10086")));
        assertNull(shadowOf(browser).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_confirm_dialog_original_message)).getText().toString().contains("10086"));
        // Confirming starts ACTION_DIAL with the tel: URI unchanged.
        ask.findViewById(R.id.tv_simple_confirm).performClick();
        Intent dial = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /** What the WebView hands its client for a main-frame load of the URL. */
    private static WebResourceRequest request(String url) {
        // Only getUrl varies; the other methods describe a user-initiated main-frame GET with no
        // redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
