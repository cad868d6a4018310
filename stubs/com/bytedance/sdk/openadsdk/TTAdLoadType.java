// Stand-in for the CSJ/Pangle ad SDK (openadsdk): the ad load type.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
