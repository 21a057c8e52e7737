// Stand-in for Sigmob's common library com.czhj.sdk.common.models.Config (a vendor AAR, not on Maven Central):
// keeps the shared log settings it is given.
package com.czhj.sdk.common.models;

public class Config {
    private static final Config instance = new Config();

    private boolean debugMode;
    private boolean disableBootMark;
    private boolean oaidApiDisabled;
    private int disableUpOaid;
    private String logUrl;
    private int sendLogInterval;
    private int maxSendLogRecords;
    private boolean logEncrypted;

    public static Config sharedInstance() {
        return instance;
    }

    public void update(boolean debugMode, boolean disableBootMark, boolean oaidApiDisabled, int disableUpOaid,
                       String logUrl, int sendLogInterval, int maxSendLogRecords, boolean logEncrypted) {
        this.debugMode = debugMode;
        this.disableBootMark = disableBootMark;
        this.oaidApiDisabled = oaidApiDisabled;
        this.disableUpOaid = disableUpOaid;
        this.logUrl = logUrl;
        this.sendLogInterval = sendLogInterval;
        this.maxSendLogRecords = maxSendLogRecords;
        this.logEncrypted = logEncrypted;
    }
}
