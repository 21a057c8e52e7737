/*
 * Click listener that reloads the browser view of the activity held by the WebClient;
 * BrowserRetryTask attaches it to the error view so a tap retries the page.
 */
package app.ui.imagedetail.callback;

import android.view.View;

import com.zennerio.app.ui.activity.CommonBrowserActivity;

public final class BrowserReloadClickListener implements View.OnClickListener {
    public final CommonBrowserActivity.WebClient browserHolder;

    @Override
    public final void onClick(View view) {
        this.browserHolder.activity.mBrowserView.reload();
    }

    public BrowserReloadClickListener(CommonBrowserActivity.WebClient webClient) {
        this.browserHolder = webClient;
    }
}
