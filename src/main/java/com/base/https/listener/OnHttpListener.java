package com.base.https.listener;

import okhttp3.Call;

/**
 * Callbacks of a request, all on the main thread: onStart, then onSucceed (the response body) or onFail, then onEnd.
 */
public interface OnHttpListener<T> {

    /**
     * Default no-ops, so a listener need only handle success and failure.
     */
    default void onStart(Call call) {}

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {}
}
