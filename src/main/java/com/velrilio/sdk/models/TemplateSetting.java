package com.velrilio.sdk.models;

/**
 * Close button settings of template ads.
 */
public class TemplateSetting {
    public int close_style;
    public int close_position;
    /**
     * Plain ints; absent fields read as 0.
     */
    public int mistake_click_rate;
}
