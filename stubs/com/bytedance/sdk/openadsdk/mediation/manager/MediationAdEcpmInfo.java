// Stand-in for the GroMore mediation SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
// (not served by Maven Central): a blank ad never pays, eCPM "0".
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;

    MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "stand-in";
    }

    public String getSlotId() {
        return slotId;
    }
}
