// Stand-in for the GroMore mediation SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
// (not served by Maven Central): the shown ad's eCPM info, gone once destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        showEcpm = null;
    }
}
