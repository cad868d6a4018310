/*
 * Answers the SDK's device-access queries with fixed values. Location, phone state, external
 * storage writes and audio recording are refused, while alist and the Android ID are allowed.
 */
package app.ads.csj;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class CsjCustomController extends TTCustomController {
    @Override
    public final boolean alist() {
        return true;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return true;
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }
}
