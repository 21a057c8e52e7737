/*
 * Shows an error view in the browser activity with the no-network image. It picks a network or
 * request error message from the current connectivity and attaches a BrowserReloadClickListener
 * that reloads on tap. Nothing is shown when the content layout or its context is null.
 */
package app.ui.imagedetail.callback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.zennerio.app.ui.activity.CommonBrowserActivity;

public final class BrowserRetryTask implements Runnable {
    public final CommonBrowserActivity.WebClient browserHolder;

    @Override
    public final void run() {
        CommonBrowserActivity activity = this.browserHolder.activity;
        BrowserReloadClickListener reloadListener = new BrowserReloadClickListener(this.browserHolder);
        FrameLayout contentLayout = activity.getContentLayout();
        if (contentLayout != null) {
            int image = R.drawable.ic_no_network;
            int message = R.string.hint_layout_error_request;
            Context context = contentLayout.getContext();
            if (context != null) {
                ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // No active network, or one that is not connected, switches to the network
                    // hint. Otherwise the request-error hint stays, and it also stays when no
                    // ConnectivityManager is available.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        message = R.string.hint_layout_error_network;
                    }
                }
                activity.showErrorView(image, message, reloadListener);
            }
        }
    }

    public BrowserRetryTask(CommonBrowserActivity.WebClient webClient) {
        this.browserHolder = webClient;
    }
}
