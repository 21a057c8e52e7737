/*
 * Sends a Volley GET for the SDK config and turns the body into an SdkConfigResponse with
 * fastjson. The same listener gets both outcomes: deliverResponse passes it a parsed answer, and
 * the constructor also hands it to the superclass as the error listener, so it receives
 * ParseErrors and network errors too.
 */
package com.velrilio.sdk.config;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velrilio.sdk.models.SdkConfigResponse;

import java.nio.charset.StandardCharsets;

/**
 * GET of the SDK config. The answer is JSON whose names are the model fields:
 * {"code":0,"error_message":"","config":{"common_config":{...},"android_config":{...}}}.
 */
public class ConfigRequest extends Request<SdkConfigResponse> {
    private final ConfigListener listener;

    public interface ConfigListener extends Response.ErrorListener {
        void onConfigResponse(SdkConfigResponse response);
    }

    public ConfigRequest(String url, ConfigListener listener) {
        super(Method.GET, url, listener);
        this.listener = listener;
    }

    @Override
    protected Response<SdkConfigResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the response headers name.
            SdkConfigResponse parsed = JSON.parseObject(new String(response.data, StandardCharsets.UTF_8), SdkConfigResponse.class);
            // A null parse result becomes a ParseError, so deliverResponse never gets null.
            if (parsed == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // fastjson reports malformed JSON or type mismatches as RuntimeExceptions, so each
            // ends up as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(SdkConfigResponse response) {
        listener.onConfigResponse(response);
    }
}
