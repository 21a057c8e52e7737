/*
 * Initializes the ad SDK with mediation and multi-process support enabled, then starts it and
 * reports the outcome as a boolean to one registered CallbackListener.
 */
package com.base.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class GroMoreInitHelper {
    private static GroMoreInitHelper instance;
    /**
     * Created lazily on first call; this single instance holds the listener.
     */
    public static GroMoreInitHelper getInstance() {
        if(instance == null) {
            instance = new GroMoreInitHelper();
        }
        return instance;
    }


    private static TTAdConfig buildConfig(String appId, String appName, boolean isDebug) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .debug(isDebug)
                .useMediation(true)
                .supportMultiProcess(true)
                .build();
    }

    private CallbackListener callbackListener;

    /**
     * Call setCallbackListener before this, since the start callback reads the field when it fires
     * and reports nothing if it is null.
     */
    public void init(Context context, String appId, String appName, boolean isDebug) {
        TTAdSdk.init(context, buildConfig(appId, appName, isDebug));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if(callbackListener != null) {
                    callbackListener.initCallback(true);
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The failure code and message are dropped, so the listener only learns that start
                // failed.
                if(callbackListener != null) {
                    callbackListener.initCallback(false);
                }
            }
        });
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface CallbackListener {
        void initCallback(boolean isSuccess);
    }
}
