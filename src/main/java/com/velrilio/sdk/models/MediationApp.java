package com.velrilio.sdk.models;

import java.util.Map;

/**
 * An app registered with an ad network; mediation_channel_id points at its channel.
 */
public class MediationApp {
    public int app_id;
    /**
     * Matches a MediationChannel's channel_id, which is boxed and may be null.
     */
    public int mediation_channel_id;
    public Map<String, String> options;
}
