// Stand-in for the ByteDance mediation (msdk) SDK: the key info MediationNames reads.
package com.bytedance.msdk.core.model;

public interface KeyInfo {
    String getKeyName();
}
