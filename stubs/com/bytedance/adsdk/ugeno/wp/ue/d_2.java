// Stand-in for the ByteDance ugeno ad-template SDK: a listener registered under an event name.
package com.bytedance.adsdk.ugeno.wp.ue;

public interface d_2 {
    void a();
}
