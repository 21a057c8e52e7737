/*
 * Holds a parsed waterfall's load settings, set once in the constructor. backupList is the only
 * field that is not final, so backup sources can be attached after the object is built, through
 * setBackupList or by direct assignment.
 */
package com.velrilio.sdk.config;

import java.util.List;
import java.util.Map;

/**
 * Load settings of a parsed waterfall, with the backup sources to try after the primaries.
 */
public class WaterfallStrategy {
    public final int concurrentCount;
    public final String strategyId;
    public final String abFlag;
    public final boolean enableAbTest;
    public final int loadTimeout;
    public final int type;
    public final int refreshInterval;
    public final boolean playingAutoLoad;
    public final boolean bidBottomLineSwitch;
    public final int biddingTimeout;
    public final String trackUrl;
    /**
     * The map is stored as given, not copied, so later changes the caller makes to it show through
     * here.
     */
    public final Map<String, String> dcOptions;
    /**
     * Stays null until setBackupList or a direct assignment fills it.
     */
    public List<AdInfo> backupList;

    public WaterfallStrategy(int concurrentCount, String strategyId, String abFlag, boolean enableAbTest, int loadTimeout,
                             int type, int refreshInterval, boolean playingAutoLoad, boolean bidBottomLineSwitch,
                             int biddingTimeout, String trackUrl, Map<String, String> dcOptions) {
        this.concurrentCount = concurrentCount;
        this.strategyId = strategyId;
        this.abFlag = abFlag;
        this.enableAbTest = enableAbTest;
        this.loadTimeout = loadTimeout;
        this.type = type;
        this.refreshInterval = refreshInterval;
        this.playingAutoLoad = playingAutoLoad;
        this.bidBottomLineSwitch = bidBottomLineSwitch;
        this.biddingTimeout = biddingTimeout;
        this.trackUrl = trackUrl;
        this.dcOptions = dcOptions;
    }

    /**
     * Replaces any earlier list and accepts null, so readers of backupList must handle null.
     */
    public void setBackupList(List<AdInfo> backupList) {
        this.backupList = backupList;
    }
}
