package com.velrilio.sdk.models;

/**
 * An ad network (channel) and its adapter classes.
 */
public class MediationChannel {
    /**
     * Boxed, so it can be null; unboxing it to compare with an int throws.
     */
    public Integer channel_id;
    public String name;
    public String ad_init_class;
    public String ad_class;
    public int ad_expire_time;
    public int fill_type;
    public boolean enable_extra_close_callback;
    public boolean is_custom;
}
