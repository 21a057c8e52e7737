package com.velrilio.sdk.models;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * The strategy service's answer for one placement: code 0 with a waterfall, or an error.
 */
public class WaterfallResponse {
    public int code;
    public String error_message;
    public Waterfall waterfall;
    /**
     * Kept beside waterfall, not inside it; may be null when absent.
     */
    public Map<String, String> dc_options;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
