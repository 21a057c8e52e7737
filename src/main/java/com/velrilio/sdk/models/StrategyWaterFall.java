package com.velrilio.sdk.models;

import java.util.List;

/**
 * The ordered element ids and load settings of a waterfall. frequency_day and frequency_hour cap
 * the impressions of the placement per day and per hour, frequency_secs is the least gap between
 * two; 0 means no limit.
 */
public class StrategyWaterFall {
    public List<Integer> element_ids;
    public int concurrent_count;
    public int load_timeout;
    public int type;
    public int refresh_interval;
    public int bidding_timeout;
    public String ab_flag;
    public String experiment_id;
    public String sub_experiment_id;
    public boolean playing_auto_load;
    public boolean bid_bottom_line_switch;
    /**
     * FrequencyLimiter applies these only when positive, so negative values also mean no limit.
     * frequency_secs is multiplied by 1000 as a long.
     */
    public int frequency_day;
    public int frequency_hour;
    public int frequency_secs;
}
