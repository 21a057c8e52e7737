package com.velrilio.sdk.models;

import com.alibaba.fastjson.JSON;

/**
 * The config host's answer (JSON): code 0 with a config, or an error code and message.
 */
public class SdkConfigResponse {
    public int code;
    public String error_message;
    /**
     * Use only when code is 0; error answers carry error_message instead.
     */
    public SdkConfig config;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
