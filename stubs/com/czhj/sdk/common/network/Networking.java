// Stand-in for Sigmob's common library com.czhj.sdk.common.network.Networking (a vendor AAR, not on Maven
// Central): hands on to a real Volley request queue.
package com.czhj.sdk.common.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.czhj.sdk.common.ClientMetadata;

import java.io.File;

public class Networking {
    private static RequestQueue queue;
    private static Context queueContext;

    /** Null until ClientMetadata knows a context; then one queue per context. */
    public static synchronized RequestQueue getRequestQueue() {
        ClientMetadata metadata = ClientMetadata.getInstance();
        if (metadata == null) {
            return null;
        }
        if (queue == null || queueContext != metadata.getContext()) {
            if (queue != null) {
                queue.stop();
            }
            queueContext = metadata.getContext();
            // what Volley.newRequestQueue builds, without its reference to the Apache HTTP client
            // that Android no longer ships
            queue = new RequestQueue(new DiskBasedCache(new File(queueContext.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
