/*
 * Forwards each of the four OnHttpListener callbacks to the wrapped listener, and does nothing
 * when that listener is null.
 */
package com.zennerio.app.helper;

import com.base.https.listener.OnHttpListener;

import okhttp3.Call;

/**
 * Hands each callback of a request on to the wrapped listener, when there is one.
 */
public class HttpCallback<T> implements OnHttpListener<T> {

    /**
     * May be null and is fixed at construction, so every callback checks it.
     */
    private final OnHttpListener<T> mListener;

    public HttpCallback(OnHttpListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null) {
            mListener.onStart(call);
        }
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null) {
            mListener.onEnd(call);
        }
    }
}
