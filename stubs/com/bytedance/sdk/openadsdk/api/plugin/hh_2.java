// Stand-in for the CSJ/Pangle SDK's plugin helper: opens the SDK's SharedPreferences.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class hh_2 {
    public static SharedPreferences hh(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
