// Stand-in for the ByteDance ugeno ad-template SDK: the base component, with the members VideoEventComponent uses.
package com.bytedance.adsdk.ugeno.hh;

import android.content.Context;

public class b {

    public b(Context context) {
    }

    /** Sets an attribute. */
    public void aq(String key, String value) {
    }

    /** Handles an event attribute. */
    public void hh(String key, String value) {
    }
}
