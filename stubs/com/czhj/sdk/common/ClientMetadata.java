// Stand-in for Sigmob's common library com.czhj.sdk.common.ClientMetadata (a vendor AAR, not on Maven Central).
// init(Context) is the stand-in's own: the real SDK sets its context at SDK start, which this tree has not.
package com.czhj.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ClientMetadata {
    private static ClientMetadata instance;
    private final Context context;

    private ClientMetadata(Context context) {
        this.context = context;
    }

    /** Null until a context is known. */
    public static ClientMetadata getInstance() {
        return instance;
    }

    /** Sets the context (null forgets it). */
    public static void init(Context context) {
        instance = context == null ? null : new ClientMetadata(context.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }

    public boolean isNetworkConnected(String url) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
