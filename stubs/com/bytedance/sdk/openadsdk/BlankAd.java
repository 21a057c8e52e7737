// Part of the Pangle/GroMore ad SDK stand-in: what every blank ad shares (its mediation manager).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

abstract class BlankAd {
    private final MediationBaseManager manager;

    BlankAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
