/*
 * The single SDK error constant ERROR_STRATEGY_REQUEST, carrying the numeric code 600 read through
 * getErrorCode.
 */
package com.velrilio.sdk;

/**
 * SDK error codes.
 */
public enum WindMillError {
    ERROR_STRATEGY_REQUEST(600);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
