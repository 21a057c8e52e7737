/*
 * Builds a GET or POST from the server and the api path, sends it on OkHttp's thread pool, and
 * hands the response text or the error to the listener on the main thread through
 * EasyHttp.deliver. onStart runs synchronously with the Call before it is enqueued. onSucceed or
 * onFail follows, then onEnd with that same Call.
 */
package com.base.https;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.base.https.listener.OnHttpListener;
import com.base.https.model.HttpMethod;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET or POST to server + api (joined by one '/'); a POST sends the json() map as its body, or an empty body.
 */
public final class HttpRequest {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final LifecycleOwner mOwner;
    private final HttpMethod mMethod;
    /**
     * Read once when the request is made, so a later EasyHttp.setServer does not change it.
     */
    private String mServer = EasyHttp.sServer;
    private String mApi = "";
    private Map<?, ?> mJson;

    HttpRequest(LifecycleOwner owner, HttpMethod method) {
        mOwner = owner;
        mMethod = method;
    }

    public HttpRequest server(String host) {
        mServer = host;
        return this;
    }

    public HttpRequest api(String path) {
        mApi = path;
        return this;
    }

    public HttpRequest json(Map<?, ?> map) {
        mJson = map;
        return this;
    }

    public void request(OnHttpListener<? super String> listener) {
        // Strips trailing slashes from the server and leading slashes from the path. For example,
        // server "a/b//" and api "/c" give "a/b/c", and an empty api leaves "a/b/".
        String url = mServer.replaceAll("/+$", "") + "/" + mApi.replaceAll("^/+", "");
        // A GET sends no body; a POST with no map sends an empty string typed as JSON.
        RequestBody body = mMethod == HttpMethod.POST
                ? RequestBody.create(mJson == null ? "" : JSON.toJSONString(mJson), JSON_TYPE) : null;
        Call call = EasyHttp.CLIENT.newCall(new Request.Builder().url(url).method(mMethod.name(), body).build());
        listener.onStart(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                finish(listener, call, null, e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (ResponseBody responseBody = response.body()) {
                    // The body is read before the status check, so an error response's text is
                    // consumed and then discarded.
                    String text = responseBody.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    finish(listener, call, text, null);
                } catch (IOException e) {
                    finish(listener, call, null, e);
                }
            }
        });
    }

    private void finish(OnHttpListener<? super String> listener, Call call, String text, Exception e) {
        EasyHttp.deliver(mOwner, () -> {
            if (e == null) {
                listener.onSucceed(text);
            } else {
                listener.onFail(e);
            }
            listener.onEnd(call);
        });
    }
}
