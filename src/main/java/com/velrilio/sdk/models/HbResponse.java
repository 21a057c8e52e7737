package com.velrilio.sdk.models;

/**
 * A header-bidding answer attached to an element.
 */
public class HbResponse {
    public String win_url;
    public String lose_url;
    public String bid_id;
    public String response_str;
    /**
     * response_str and response_bytes are separate fields; either may be null.
     */
    public byte[] response_bytes;
}
