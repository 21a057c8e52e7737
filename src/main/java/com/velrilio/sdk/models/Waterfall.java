package com.velrilio.sdk.models;

import java.util.List;

/**
 * A placement's waterfall: the element order, and the elements, apps and channels it joins.
 */
public class Waterfall {
    public StrategyWaterFall strategy_waterfall;
    /**
     * Boxed, so it is null when not given; check it before unboxing.
     */
    public Boolean useMediation;
    public String privacy_url;
    public TemplateSetting template_setting;
    /**
     * elements, apps and channels join by id, not by position.
     */
    public List<MediationElement> elements;
    public List<MediationApp> apps;
    public List<MediationChannel> channels;
    public String strategy_id;
    public String rule_id;
    public String rv_callback_url;
    public String track_url;
    public boolean enable_ab_test;
}
