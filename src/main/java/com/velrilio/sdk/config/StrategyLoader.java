package com.velrilio.sdk.config;

import com.velrilio.sdk.models.Waterfall;

import java.util.List;

/**
 * Loads a placement's waterfall strategy; the parsed outcome comes back through StrategyCallback.
 */
public class StrategyLoader {

    /**
     * onStrategyLoaded carries the primary sources with the parsed strategy and raw waterfall;
     * failures carry a code and message.
     */
    public interface StrategyCallback {
        void onStrategyLoaded(int reqType, List<AdInfo> primaries, WaterfallStrategy strategy, Waterfall waterfall);

        /**
         * backups is null unless only backup sources were found; forReport may be null.
         */
        void onStrategyFailed(List<AdInfo> backups, AdInfo forReport, int code, String msg);
    }
}
