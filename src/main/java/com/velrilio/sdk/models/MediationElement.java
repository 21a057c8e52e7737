package com.velrilio.sdk.models;

import java.util.Map;

/**
 * One ad source of a waterfall; mediation_app_id points at its app. ecpm and price are in cents.
 */
public class MediationElement {
    public int element_id;
    /**
     * Matched against MediationApp.app_id in the waterfall's apps list.
     */
    public int mediation_app_id;
    public int frequency_day;
    public int frequency_hour;
    public int frequency_secs;
    public int bid_type;
    public int tag;
    public int single_channel_timeout;
    public int render_type;
    public int bid_floor;
    /**
     * In cents: an ecpm of 250 stands for 2.50.
     */
    public int ecpm;
    public int price;
    public Map<String, String> options;
    public HbResponse hb_response;
    public boolean hb;
    public boolean weight_switch;
}
