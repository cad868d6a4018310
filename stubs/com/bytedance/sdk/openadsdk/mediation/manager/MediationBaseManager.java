// Stand-in for the CSJ/Pangle ad SDK (openadsdk): the mediation manager of a loaded ad; its show eCPM is a
// fixed value tagged with the ad's code id.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final String codeId;

    public MediationBaseManager(String codeId) {
        this.codeId = codeId;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo("100", "req-" + codeId);
    }
}
