/*
 * Loads the intent's URL into a WebView under the intent's title and sends the page's events
 * through WebClient and an anonymous chrome client. A page start clears any status view. A failed
 * main-frame load posts BrowserRetryTask. A tel: link opens a confirm dialog whose listener is
 * PhoneDialListener, and every other link loads in the WebView. A page's file input launches the
 * picker intent the WebView supplies, and mFileChooser holds the callback until onActivityResult
 * passes it the result.
 */
package com.zennerio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.widget.StatusLayout;

import app.dialog.agreement.ConfirmDialogBuilder;
import app.ui.imagedetail.callback.BrowserRetryTask;
import app.ui.status.StatusPage;
import app.web.callback.FileChooserCallback;
import app.web.callback.PhoneDialListener;

/**
 * The in-app browser: a page under its title, an error view with reload when the page fails, a confirm before
 * dialing a tel: link, and the system picker for a page's file input.
 */
public class CommonBrowserActivity extends MActivity implements StatusPage {

    private static final String TITLE = "title";
    private static final String URL = "url";
    /**
     * Request code that lets onActivityResult pair a picker result with the launch in
     * onShowFileChooser.
     */
    private static final int FILE_CHOOSER = 1;

    public WebView mBrowserView;
    public StatusLayout mStatusLayout;
    /**
     * Non-null only while a picker is open. It is cleared once the result is delivered, so a later
     * result with the same code is ignored.
     */
    private FileChooserCallback mFileChooser;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonBrowserActivity.class)
                .putExtra(TITLE, title)
                .putExtra(URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView() {
        super.initView();
        mBrowserView = findViewById(R.id.wv_browser);
        mStatusLayout = findViewById(R.id.status_layout);
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra(TITLE));
        mBrowserView.setWebViewClient(new WebClient(this));
        mBrowserView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                mFileChooser = new FileChooserCallback(callback);
                // Returning true tells the WebView that this activity has taken the callback and
                // will complete it.
                startActivityForResult(params.createIntent(), FILE_CHOOSER);
                return true;
            }
        });
        mBrowserView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER && mFileChooser != null) {
            mFileChooser.onActivityResult(resultCode, data);
            // Cleared so that each picker callback receives exactly one result.
            mFileChooser = null;
        }
    }

    /** The frame the error view is shown in. */
    public FrameLayout getContentLayout() {
        // Returns the same object as getStatusLayout, since StatusLayout is a FrameLayout.
        return mStatusLayout;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    public void showErrorView(@DrawableRes int image, @StringRes int message, View.OnClickListener listener) {
        // Public entry to StatusPage's showStatus, reachable through WebClient.activity.
        showStatus(image, message, listener);
    }

    /**
     * A static class that holds the activity in a field, so the retry task and the dial listener
     * can reach the screen through the client.
     */
    public static class WebClient extends WebViewClient {
        public final CommonBrowserActivity activity;

        public WebClient(CommonBrowserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // a load (or a reload from the error view) hides the error view until the page fails again
            activity.mStatusLayout.showComplete();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a main-frame failure counts; failed images or scripts inside the page are
            // ignored. Posting queues the retry task on the main thread instead of running it
            // inside this callback.
            if (request.isForMainFrame()) {
                activity.post(new BrowserRetryTask(this));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Returning false lets the WebView load every URL that is not tel: itself.
            if (!url.startsWith("tel:")) {
                return false;
            }
            ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
            // getSchemeSpecificPart drops the "tel:" scheme, so "tel:12345" shows 12345 in the
            // message.
            dialog.confirmMessageView.setText(activity.getString(R.string.browser_dial, request.getUrl().getSchemeSpecificPart()));
            dialog.listener = new PhoneDialListener(url, activity);
            dialog.show();
            // Returning true keeps the WebView from loading the tel: URL; PhoneDialListener
            // receives the full URL.
            return true;
        }
    }
}
