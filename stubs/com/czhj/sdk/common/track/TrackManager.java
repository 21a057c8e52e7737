// Stand-in for Sigmob's common library com.czhj.sdk.common.track.TrackManager (a vendor AAR, not on Maven
// Central): keeps the tracking retry settings it is given; it sends no tracking.
package com.czhj.sdk.common.track;

public class TrackManager {
    private static final TrackManager instance = new TrackManager();

    private int retryExpiredTime;
    private int retryInterval;

    public static TrackManager getInstance() {
        return instance;
    }

    public void setRetryExpiredTime(int retryExpiredTime) {
        this.retryExpiredTime = retryExpiredTime;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }
}
