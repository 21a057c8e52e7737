/*
 * Holds the SDK's active configuration in a lazily created singleton. On construction it builds a
 * hard-coded default, then tries a copy cached on disk. applyConfig makes whichever one loads
 * active and pushes derived values into the shared Config and TrackManager. refreshNow posts a
 * main-thread task that requests fresh config over Volley when the network and privacy settings
 * allow it. A successful response is applied and written to disk, with a version tag kept in
 * SharedPreferences. Each request outcome schedules the next refresh, and the getters read the
 * active config, substituting defaults for missing or too-small values.
 */
package com.velrilio.sdk.config;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.czhj.sdk.common.ClientMetadata;
import com.czhj.sdk.common.models.Config;
import com.czhj.sdk.common.network.Networking;
import com.czhj.sdk.common.track.TrackManager;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.velrilio.sdk.WindMillAd;
import com.velrilio.sdk.adapter.SharedPrefs;
import com.velrilio.sdk.adapter.StorageDirs;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.core.PrivacyConfig;
import com.velrilio.sdk.models.Android;
import com.velrilio.sdk.models.Common;
import com.velrilio.sdk.models.CommonEndpointsConfig;
import com.velrilio.sdk.models.SdkConfig;
import com.velrilio.sdk.models.SdkConfigResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SdkConfigManager {
    /**
     * Tag saved next to the cached file. loadCachedConfig trusts a cache only when the stored tag
     * equals this string, so changing it makes every existing cache be ignored.
     */
    private final String version = "tb-3.2.0";

    private static boolean debugMode;

    public interface OnConfigAppliedListener {
        void onConfigApplied();
    }

    /**
     * When non-empty, getConfigUrl uses this as the base URL instead of the built-in endpoint.
     */
    private static String configUrl = "";

    private static volatile SdkConfigManager instance;

    /**
     * Milliseconds between refreshes. applyConfig sets it to configRefresh times 1000, and
     * scheduleRefresh never waits less than 30 seconds whatever it holds.
     */
    private long refreshIntervalMs = 0L;

    /**
     * Holds the last config passed to applyConfig, which can be the default as well as a server
     * config. getConfig reads defaultConfig only while this is still null.
     */
    private SdkConfig remoteConfig = null;
    private SdkConfig defaultConfig = null;


    private String strategyUrl = "https://adservice.example/strategy/v6";
    private String waterfallUrl = "https://adservice.example/waterfall/v1";
    private String logUrl = "https://dc.example/log";

    private OnConfigAppliedListener configListener;

    /**
     * Bound to the main looper, so refreshTask, and with it the building and queuing of config
     * requests, runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance, so removeCallbacks in cancelRefresh can find and drop any pending
     * post of it.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            fetchConfigIfOnline();
        }
    };


    /**
     * When false, scheduleRefresh only cancels, and no further refreshes are queued.
     */
    private boolean autoRefresh = true;

    /**
     * Order matters: the default must exist before loadCachedConfig runs, because each of its
     * fallback paths applies defaultConfig.
     */
    private SdkConfigManager() {
        initDefaultConfig();
        loadCachedConfig();
    }

    private void loadCachedConfig() {
        // Without client metadata there is no Context for reading preferences, so the default is
        // applied directly.
        if (ClientMetadata.getInstance() == null) {
            applyConfig(defaultConfig);
            return;
        }
        SharedPreferences preferences = SharedPrefs.getPreferences(ClientMetadata.getInstance().getContext());
        String version = preferences.getString("sdkConfigVer", null);
        File configFile = new File(StorageDirs.getRootDir() + "/tb_config");
        // The cache is used only when the stored tag matches this build's tag and the file exists.
        // Otherwise the default is applied.
        if (version != null && this.version.equals(version) && configFile.exists()) {
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                fileInputStream = new FileInputStream(configFile);
                objectInputStream = new ObjectInputStream(fileInputStream);
                // Any failure while opening or decoding is caught below, and the default is
                // applied instead.
                applyConfig(SdkConfig.ADAPTER.decode(objectInputStream));
            } catch (Throwable throwable) {
                applyConfig(defaultConfig);
                WMLogUtil.e(throwable.getMessage());
            } finally {
                try {
                    // Closing the ObjectInputStream also closes the file stream it wraps. The file
                    // stream is closed directly only when wrapping it failed.
                    if (objectInputStream != null)
                        objectInputStream.close();
                    else if (fileInputStream != null)
                        fileInputStream.close();
                } catch (Throwable e) {
                    WMLogUtil.e(e.getMessage());
                }

            }
        } else {
            applyConfig(defaultConfig);
        }
    }


    /**
     * Runs from refreshTask. When client metadata is missing it returns without rescheduling, so
     * the refresh loop stops until refreshNow is called again.
     */
    private void fetchConfigIfOnline() {

        if (ClientMetadata.getInstance() == null) {
            return;
        }
        // When offline or not allowed to collect personal information, no request is made and a
        // retry is scheduled instead.
        if (!ClientMetadata.getInstance().isNetworkConnected(getConfigUrl()) || !PrivacyConfig.isPersonalInfoAllowed()) {
            WMLogUtil.e("Can't load an ad because  is no network or can not CollectPersonalInformation");
            scheduleRefresh();
            return;
        }
        requestConfig();
    }

    private void requestConfig() {
        RequestQueue queue = Networking.getRequestQueue();
        ConfigRequest request = new ConfigRequest(getConfigUrl(), new ConfigRequest.ConfigListener() {
            @Override
            public void onConfigResponse(SdkConfigResponse response) {
                WMLogUtil.dd(WMLogUtil.TAG, "SdkConfigResponse:" + response.toString());
                SdkConfig config = response.config;

                // Only a zero code that carries a config replaces the active config and the disk
                // cache. Any other response leaves the current config in place.
                if (response.code == 0 && config != null) {
                    applyConfig(config);
                    saveConfigFile(config);
                } else {
                    WMLogUtil.e("ConfigResponseError:" + response.error_message);
                }
                scheduleRefresh();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                WMLogUtil.e("ConfigResponseError:" + error.toString());
                scheduleRefresh();
            }
        });

        // Without a queue the request's callbacks never fire, so the retry must be scheduled here
        // to keep the refresh loop going.
        if (queue == null) {
            WMLogUtil.e("queue is null");
            scheduleRefresh();
        } else {
            queue.add(request);
            WMLogUtil.i(WMLogUtil.TAG, "start update sdk config");
        }

    }

    private void scheduleRefresh() {
        // Cancelling first keeps at most one refresh pending.
        cancelRefresh();
        if (autoRefresh) {
            // Example: the default configRefresh is 1000, so applyConfig sets 1,000,000 ms and the
            // next run is about 16.7 minutes away. A configRefresh of 0 gives 0 ms, which is
            // raised to the 30,000 ms minimum.
            long refreshDelay = Math.max(30 * 1000, refreshIntervalMs);
            handler.postDelayed(refreshTask, refreshDelay);
        }
    }

    public static String getExtConfigUrl() {
        return "https://adservice.example/extconfig?" + getCommonQueryParams();
    }

    /**
     * Query string appended to every endpoint URL: the app id taken from WindMillAd and a fixed
     * SDK version.
     */
    public static String getCommonQueryParams() {
        return "appId=" + WindMillAd.sharedAds().getAppId() + "&" + "sdkVersion=3.2.0";
    }

    /**
     * The default uses the three built-in endpoint URLs and a refresh value of 1000. It disables
     * location upload, boot mark and the OAID API, and turns off GDPR region, debug level,
     * permission use and crash reporting.
     */
    private void initDefaultConfig() {
        if (defaultConfig == null) {
            SdkConfig.Builder configBuilder = new SdkConfig.Builder();

            Common.Builder commonBuilder = new Common.Builder();
            Android.Builder androidBuilder = new Android.Builder();

            CommonEndpointsConfig.Builder builder = new CommonEndpointsConfig.Builder();
            builder.log(logUrl);
            builder.strategy(strategyUrl);
            builder.bidding_url(waterfallUrl);
            commonBuilder.endpoints(builder.build());
            commonBuilder.configRefresh(1 * 1000);
            commonBuilder.disable_up_location(true);
            commonBuilder.is_gdpr_region(false);
            commonBuilder.enable_debug_level(false);

            androidBuilder.disable_boot_mark(true);
            androidBuilder.oaid_api_is_disable(true);
            androidBuilder.enable_permission(false);

            androidBuilder.enable_report_crash(false);

            configBuilder.common_config(commonBuilder.build());
            configBuilder.android_config(androidBuilder.build());

            defaultConfig = configBuilder.build();

        }
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    public void refreshNow() {
        // Cancelling before posting prevents a pending delayed run from firing as well. The fetch
        // runs on the next turn of the main loop.
        cancelRefresh();
        handler.post(refreshTask);
    }

    public SdkConfig getConfig() {
        // After construction remoteConfig is normally set, because every load path calls
        // applyConfig, which accepts any config that has common_config.
        return (remoteConfig != null) ? remoteConfig : defaultConfig;
    }

    public Common getCommon() {
        return getConfig().common_config;
    }

    public Android getAndroid() {
        return getConfig().android_config;
    }

    /**
     * Joins the endpoint and the query with '?' when the endpoint has none, and with '&'
     * otherwise. Example: "a/log" becomes "a/log?appId=…&sdkVersion=3.2.0", and "a/log?k=1"
     * becomes "a/log?k=1&appId=…". A null or empty endpoint falls back to logUrl.
     */
    public String getLogUrl() {
        String log = getCommon().endpoints.log;
        String url;
        if (!TextUtils.isEmpty(log)) {
            if (log.indexOf('?') == -1) {
                url = log + "?";
            } else {
                url = log + "&";
            }
            return url + getCommonQueryParams();
        } else {
            return logUrl + "?" + getCommonQueryParams();
        }

    }


    public String getStrategyUrl() {
        // Same joining rule as getLogUrl, using the strategy endpoint and falling back to
        // strategyUrl.
        String strategy = getCommon().endpoints.strategy;
        String url;
        if (!TextUtils.isEmpty(strategy)) {
            if (strategy.indexOf('?') == -1) {
                url = strategy + "?";
            } else {
                url = strategy + "&";
            }
            return url + getCommonQueryParams();
        } else {
            return strategyUrl + "?" + getCommonQueryParams();
        }
    }

    public String getBiddingUrl() {

        // Same joining rule as getLogUrl, using bidding_url and falling back to waterfallUrl.
        String bidding_url = getCommon().endpoints.bidding_url;
        String url;
        if (!TextUtils.isEmpty(bidding_url)) {
            if (bidding_url.indexOf('?') == -1) {
                url = bidding_url + "?";
            } else {
                url = bidding_url + "&";
            }
            return url + getCommonQueryParams();
        } else {
            return waterfallUrl + "?" + getCommonQueryParams();
        }
    }


    public int getMaxSendLogRecords() {
        int records = getCommon().max_send_log_records;
        // Values below 10, including an unset 0, become 100. For example 5 gives 100 and 10 stays
        // 10.
        return records >= 10 ? records : 100;
    }


    public boolean isLogEncrypted() {
        if (getCommon() != null) {
            return getCommon().log_enc;
        }
        return false;
    }

    /**
     * @return 过期时间或默认时间
     */
    public int getTrackingExpirationTime() {
        if (getCommon() != null) {
            // Any value below 1 is replaced by 86400. applyConfig passes the result to
            // TrackManager as the retry expiry.
            return getCommon().tracking_expiration_time < 1 ? 86400 : getCommon().tracking_expiration_time;
        } else {
            return 86400;
        }
    }


    /**
     * @return 重试时间或默认时间
     */
    public int getTrackingRetryInterval() {
        if (getCommon() != null) {
            // Any value below 10 is replaced by 180. For example 5 gives 180 and 60 stays 60.
            return getCommon().tracking_retry_interval < 10 ? 180 : getCommon().tracking_retry_interval;
        } else {
            return 180;
        }
    }

    public int getSendLogInterval() {
        int interval = getCommon().send_log_interval;
        // Floored at 3, so 0 or 1 gives 3 and 7 stays 7.
        return interval >= 3 ? interval : 3;
    }


    public List<Integer> getDclogBlacklist() {
        return getCommon().dclog_blacklist;
    }


    public long getReadyExpireMillis() {
        int expireTime = getCommon().ready_expire_timestamp;
        // Seconds, with 0 or negative values replaced by 15 minutes. The result is in
        // milliseconds, so 900 gives 900,000.
        expireTime = expireTime >= 1 ? expireTime : 15 * 60;
        return expireTime * 1000L;
    }


    public long getLoadIntervalMillis() {
        Integer interval = getCommon().load_interval;
        // load_interval is a nullable Integer. Null or a value below 1 gives 0, and 5 gives 5000.
        return (interval != null && interval >= 1) ? interval * 1000 : 0L;
    }

    public boolean isDisableUpLocation() {
        // A missing disable_up_location counts as disabled, which is true.
        if (getConfig() != null && getCommon().disable_up_location != null) {
            return getCommon().disable_up_location;
        }
        return true;
    }


    public int getDisableUpOaid() {
        // The Android getters below return fixed values when android_config is missing: 0 here,
        // false for crash reporting, and true for the OAID API and boot mark.
        if (getConfig() != null && getAndroid() != null) {
            return getAndroid().disable_up_oaid;

        }
        return 0;
    }


    public boolean isEnableReportCrash() {
        if (getConfig() != null && getAndroid() != null) {
            return getAndroid().enable_report_crash;
        }
        return false;
    }

    public boolean isOaidApiDisabled() {
        if (getConfig() != null && getAndroid() != null) {
            return getAndroid().oaid_api_is_disable;

        }
        return true;
    }

    public boolean isDisableBootMark() {
        if (getConfig() != null && getAndroid() != null) {
            return getAndroid().disable_boot_mark;

        }
        return true;
    }

    /**
     * Double-checked lazy init; the field is volatile, so no thread sees a half-built manager.
     */
    public static SdkConfigManager getInstance() {
        if (instance == null) {
            synchronized (SdkConfigManager.class) {
                if (instance == null) {
                    // The first call runs the constructor on the calling thread, including the
                    // disk read in loadCachedConfig.
                    instance = new SdkConfigManager();
                }
            }
        }
        return instance;
    }


    public static String getConfigUrl() {
        // A non-empty configUrl is joined with '?' unconditionally, so it must not already contain
        // a query string.
        if (!TextUtils.isEmpty(configUrl)) {
            return configUrl + "?" + getCommonQueryParams();
        }
        return "https://adservice.example/w/config?" + getCommonQueryParams();
    }


    private void saveConfigFile(SdkConfig config) {
        if (config != null) {
            // Any old file is deleted and the parent directories are created before the new
            // contents are written.
            File saveFile = new File(StorageDirs.getRootDir() + "/tb_config");
            if (saveFile.exists()) {
                saveFile.delete();
            }
            saveFile.getParentFile().mkdirs();
            ObjectOutputStream stream = null;
            try {
                stream = new ObjectOutputStream(new FileOutputStream(saveFile));
                config.encode(stream);
                // The version tag is stored only after encoding returns without an exception.
                // loadCachedConfig needs this tag before it reads the file.
                SharedPrefs.getPreferences(ClientMetadata.getInstance().getContext()).edit().putString("sdkConfigVer", this.version).apply();
            } catch (IOException e) {
                WMLogUtil.e(e.getMessage());
            } finally {
                try {
                    if (stream != null)
                        stream.close();
                } catch (IOException e) {
                    WMLogUtil.e(e.getMessage());
                }
            }
        }

    }

    private void applyConfig(SdkConfig config) {
        // A null config, or one without common_config, is ignored and the previous config stays
        // active.
        if (config != null && config.common_config != null) {
            remoteConfig = config;
            // configRefresh is treated as seconds, for example 60 gives 60,000 ms.
            refreshIntervalMs = config.common_config.configRefresh * 1000;
            if (configListener != null) {
                configListener.onConfigApplied();
            }
            // remoteConfig was just assigned, so every getter called here reads the new config
            // before its values are pushed to Config and TrackManager.
            Config.sharedInstance().update(debugMode, isDisableBootMark(), isOaidApiDisabled(), getDisableUpOaid(),
                    getLogUrl(), getSendLogInterval(), getMaxSendLogRecords(), isLogEncrypted());
            TrackManager.getInstance().setRetryExpiredTime(getTrackingExpirationTime());
            TrackManager.getInstance().setRetryInterval(getTrackingRetryInterval());
        }
    }


    /**
     * Reads an int stored under the channel id string. Any exception, such as missing client
     * metadata, leaves the 45-second default, returned as 45,000 ms.
     */
    public long getPrefLoadTimeout(String channelId) {
        int timeout = 45;
        try {
            SharedPreferences sp = SharedPrefs.getPreferences(ClientMetadata.getInstance().getContext());
            timeout = sp.getInt(channelId, 45);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeout * 1000L;
    }

    /**
     * Same lookup pattern as getPrefLoadTimeout, with a default count of 5.
     */
    public int getPrefCount(String channelId) {
        int count = 5;
        try {
            SharedPreferences sp = SharedPrefs.getPreferences(ClientMetadata.getInstance().getContext());
            count = sp.getInt(channelId, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

}
