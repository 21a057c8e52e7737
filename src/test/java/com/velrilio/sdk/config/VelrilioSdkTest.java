/*
 * Tests the SDK's config manager, strategy parsing, adapter class naming and frequency limits
 * under Robolectric. Config tests reset the SdkConfigManager singleton by reflection, so each
 * getInstance builds anew from defaults, a cache file or a fetch. ClientMetadata gets the
 * application context where storage or preferences are needed and is cleared after every test.
 * Strategy tests feed hand-built WaterfallResponse objects to StrategyParser.deliverResponse and
 * record what the callback receives into outcome as a flat list.
 */
package com.velrilio.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.czhj.sdk.common.ClientMetadata;
import com.velrilio.sdk.WindMillAdRequest;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.adapter.AdapterClassResolver;
import com.velrilio.sdk.adapter.SharedPrefs;
import com.velrilio.sdk.adapter.StorageDirs;
import com.velrilio.sdk.models.Common;
import com.velrilio.sdk.models.CommonEndpointsConfig;
import com.velrilio.sdk.models.MediationApp;
import com.velrilio.sdk.models.MediationChannel;
import com.velrilio.sdk.models.MediationElement;
import com.velrilio.sdk.models.SdkConfig;
import com.velrilio.sdk.models.StrategyWaterFall;
import com.velrilio.sdk.models.Waterfall;
import com.velrilio.sdk.models.WaterfallResponse;

import org.junit.After;
import com.zennerio.app.ui.StandIn;

import standin.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VelrilioSdkTest {

    /**
     * Success appends request type, primaries and backups; failure appends backups, code and
     * message. Each delivery adds three entries, which the assertions read by index.
     */
    private final List<Object> outcome = new ArrayList<>();

    private final StrategyLoader.StrategyCallback callback = new StrategyLoader.StrategyCallback() {
        @Override
        public void onStrategyLoaded(int reqType, List<AdInfo> primaries, WaterfallStrategy strategy, Waterfall waterfall) {
            outcome.add(reqType);
            outcome.add(primaries);
            outcome.add(strategy.backupList);
        }

        @Override
        public void onStrategyFailed(List<AdInfo> backups, AdInfo forReport, int code, String msg) {
            outcome.add(backups);
            outcome.add(code);
            outcome.add(msg);
        }
    };

    @After
    public void forgetContext() {
        // Cleared after each test so a context set by one test is not seen by the next.
        ClientMetadata.init(null);
    }

    /**
     * Nulling the private static field makes the next getInstance construct a new manager and
     * repeat its loading.
     */
    private static SdkConfigManager freshManager() throws Exception {
        Field instance = SdkConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return SdkConfigManager.getInstance();
    }

    @Test
    public void configManagerAppliesItsDefaults() throws Exception {
        SdkConfigManager manager = freshManager();
        // Default URLs end with the appId, empty here, and the SDK version as query parameters.
        assertEquals("https://dc.example/log?appId=&sdkVersion=3.2.0", manager.getLogUrl());
        assertEquals("https://adservice.example/strategy/v6?appId=&sdkVersion=3.2.0", manager.getStrategyUrl());
        assertEquals(100, manager.getMaxSendLogRecords());
        assertEquals(3, manager.getSendLogInterval());
        assertEquals(86400, manager.getTrackingExpirationTime());
        assertEquals(180, manager.getTrackingRetryInterval());
        // 900000 ms is 15 minutes; a load interval of 0 means none.
        assertEquals(900000L, manager.getReadyExpireMillis());
        assertEquals(0L, manager.getLoadIntervalMillis());
        assertTrue(manager.isDisableUpLocation());
        assertTrue(manager.isDisableBootMark());
        assertFalse(manager.isEnableReportCrash());
    }

    @Test
    public void configCacheIsRestoredOnlyForItsOwnVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClientMetadata.init(context);
        // The cached config carries a log endpoint that already has a query string and a send
        // interval of 7, written below in the format the manager reads.
        Common common = new Common.Builder().configRefresh(60)
                .endpoints(new CommonEndpointsConfig.Builder().log("https://dc.example/log?v=2").build()).build();
        common.send_log_interval = 7;
        File file = new File(StorageDirs.getRootDir() + "/tb_config");
        // The parent directory is created first so the stream can open the file.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            new SdkConfig.Builder().common_config(common).build().encode(out);
        }

        // A stored version that differs from the SDK's makes the manager ignore the cache file and
        // keep the default interval of 3.
        SharedPrefs.getPreferences(context).edit().putString("sdkConfigVer", "tb-3.1.0").commit();
        assertEquals(3, freshManager().getSendLogInterval());

        // With a matching version the cached interval of 7 is restored, and the appId and version
        // are appended with & because the cached URL already has a query.
        SharedPrefs.getPreferences(context).edit().putString("sdkConfigVer", "tb-3.2.0").commit();
        SdkConfigManager manager = freshManager();
        assertEquals(7, manager.getSendLogInterval());
        assertEquals("https://dc.example/log?v=2&appId=&sdkVersion=3.2.0", manager.getLogUrl());
    }

    @Test
    public void refreshAppliesTheConfigFromTheConfigHost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ClientMetadata.init(context);
        StandInServer server = StandIn.start();
        try {
            SdkConfigManager manager = freshManager();
            SdkConfig defaults = manager.getConfig();
            // The refresh finishes asynchronously; the wait ends once getConfig returns an object
            // other than the defaults.
            manager.refreshNow();
            StandIn.idleUntil(() -> manager.getConfig() != defaults, 0);
        } finally {
            server.stop();
        }
        SdkConfigManager manager = SdkConfigManager.getInstance();
        assertEquals(50, manager.getMaxSendLogRecords());
        assertEquals(5, manager.getSendLogInterval());
        assertTrue(manager.isEnableReportCrash());
        // A successful fetch stores the version key, which lets the next manager accept the saved
        // cache file.
        assertEquals("tb-3.2.0", SharedPrefs.getPreferences(context).getString("sdkConfigVer", null));
        // saved: a new manager restores the fetched config from its cache file
        assertEquals(50, freshManager().getMaxSendLogRecords());
    }

    /**
     * Each element carries its own placementId option, so the parsed AdInfo text shows which
     * element it came from.
     */
    private static MediationElement element(int id, int appId, int tag) {
        MediationElement element = new MediationElement();
        element.element_id = id;
        element.mediation_app_id = appId;
        element.tag = tag;
        element.options = Map.of("placementId", "p-" + id);
        return element;
    }

    /** Elements 11 (primary) and 12 (backup) reach channel 13 through app 101; 13's app is missing. */
    private static WaterfallResponse waterfall(Integer... elementIds) {
        MediationApp app = new MediationApp();
        app.app_id = 101;
        app.mediation_channel_id = 13;
        app.options = Map.of("appId", "A1");
        MediationChannel channel = new MediationChannel();
        channel.channel_id = 13;
        channel.name = "toutiao";
        WaterfallResponse response = new WaterfallResponse();
        response.waterfall = new Waterfall();
        response.waterfall.strategy_waterfall = new StrategyWaterFall();
        response.waterfall.strategy_waterfall.element_ids = List.of(elementIds);
        response.waterfall.elements = List.of(element(11, 101, 0), element(12, 101, 2), element(13, 999, 0));
        response.waterfall.apps = List.of(app);
        response.waterfall.channels = List.of(channel);
        return response;
    }

    @Test
    public void strategyJoinsElementsAppsAndChannels() {
        WindMillAdRequest request = new WindMillAdRequest(4, "placement");
        // Element 11 becomes the single primary and 12 the single backup; 13 is dropped because
        // app 999 is absent. The primary carries channel 13's name, its own placementId and the
        // app's appId.
        StrategyParser.deliverResponse(7, waterfall(11, 12, 13), request, callback);
        assertEquals(3, outcome.size());
        assertEquals(7, outcome.get(0));
        AdInfo primary = ((List<AdInfo>) outcome.get(1)).get(0);
        assertEquals(1, ((List<?>) outcome.get(1)).size());
        assertEquals(13, primary.getChannelId());
        assertEquals("toutiao", primary.getAdName());
        assertTrue(primary.toString(), primary.toString().contains("placementId=p-11, elementId=11"));
        assertTrue(primary.toString().contains("appId=A1"));
        List<AdInfo> backups = (List<AdInfo>) outcome.get(2);
        assertEquals(1, backups.size());
        assertTrue(backups.get(0).toString().contains("elementId=12"));
        // Channel 13 with ad type 4 resolves to this interstitial adapter class.
        assertEquals("com.velrilio.toutiao.TouTiaoInterstitialAdapter", AdapterClassResolver.getAdapterClassName(primary));

        outcome.clear();
        // Without element 11 there is no primary, so the failure path gets the one backup, the
        // strategy-request error code and this message.
        StrategyParser.deliverResponse(7, waterfall(12, 13), request, callback);
        assertEquals(1, ((List<?>) outcome.get(0)).size());
        assertEquals(WindMillError.ERROR_STRATEGY_REQUEST.getErrorCode(), outcome.get(1));
        assertEquals("strategyResponse list is null", outcome.get(2));

        outcome.clear();
        WaterfallResponse error = waterfall(11);
        // With code 5 the callback gets null backups and the response's own code and message, as
        // the list comparison shows.
        error.code = 5;
        error.error_message = "boom";
        StrategyParser.deliverResponse(7, error, request, callback);
        assertEquals(Arrays.asList(null, 5, "boom"), outcome);
    }

    @Test
    public void adapterNamesFollowChannelAndAdType() {
        // With a cache count of 1, the same channel and ad type resolve to a different adapter
        // name than in the strategy test.
        AdInfo info = new AdInfo(4, "p", null, null, null, false, null, null, null, null);
        info.setChannelId(13);
        info.setCacheCount(1);
        assertEquals("com.velrilio.toutiao.TouTiaoNIAdapter", AdapterClassResolver.getAdapterClassName(info));
        assertEquals("com.velrilio.toutiao.TouTiaoAdapterProxy", AdapterClassResolver.getAdapterInitClassName(info));
        // An unknown channel gives null for both names.
        info.setChannelId(99);
        assertNull(AdapterClassResolver.getAdapterClassName(info));
        assertNull(AdapterClassResolver.getAdapterInitClassName(info));
        // With the custom flag set, the resolver returns the classes stored on the info regardless
        // of channel.
        info.setCustomFlag(true);
        info.setAdClass("my.Adapter");
        info.setAdInitClass("my.Init");
        assertEquals("my.Adapter", AdapterClassResolver.getAdapterClassName(info));
        assertEquals("my.Init", AdapterClassResolver.getAdapterInitClassName(info));
        assertEquals("com.velrilio.applovin.AppLovinAdapterProxy", AdapterClassResolver.getAdapterProxyClassName(31));
        // Ad type 13 has a 32000 timeout; type 2 has none and yields -1.
        assertEquals(32000, AdapterClassResolver.getAdTypeTimeout(13));
        assertEquals(-1, AdapterClassResolver.getAdTypeTimeout(2));
    }

    @Test
    public void frequencyRowsLimitAPlacement() {
        Context context = RuntimeEnvironment.getApplication();
        ClientMetadata.init(context);
        WindMillAdRequest request = new WindMillAdRequest(4, "placement");
        Calendar now = Calendar.getInstance();
        SQLiteDatabase db = new FrequencyDbHelper(context).getWritableDatabase();
        // Three rows stamped two minutes ago with the current month, day and hour: one for this
        // placement and two for another, so only one row counts toward this placement's limits.
        for (String placement : new String[]{"placement", "other", "other"}) {
            ContentValues row = new ContentValues();
            row.put("tbPlacementId", placement);
            row.put("month", now.get(Calendar.MONTH) + 1);
            row.put("day", now.get(Calendar.DAY_OF_MONTH));
            row.put("hour", now.get(Calendar.HOUR_OF_DAY));
            row.put("tameStamp", now.getTimeInMillis() - 120_000);
            db.insert("table_frequency", null, row);
        }
        StrategyWaterFall limits = new StrategyWaterFall();
        limits.frequency_day = 2;
        // One row against a daily limit of 2 is not limited; counting the other placement's rows
        // as well would give 3 and a limit.
        assertFalse(FrequencyLimiter.isFrequencyLimited(request, limits));
        limits.frequency_hour = 1;
        // An hourly limit of 1 is already reached by the single row this hour.
        assertTrue(FrequencyLimiter.isFrequencyLimited(request, limits));
        limits.frequency_hour = 0;
        limits.frequency_secs = 60;
        // With the hourly limit at 0 and a 60 s window, the row from 120 s ago no longer limits.
        assertFalse(FrequencyLimiter.isFrequencyLimited(request, limits));

        WaterfallResponse response = waterfall(11);
        // A 600 s window covers the 120 s old row, so parsing fails with the frequency message at
        // index 2.
        response.waterfall.strategy_waterfall.frequency_secs = 600;
        StrategyParser.deliverResponse(7, response, request, callback);
        assertEquals("strategyResponse strategy_waterfall frequency is limit", outcome.get(2));
    }
}
