// Stand-in for the ByteDance SDK component library: its named worker thread.
package com.bytedance.sdk.component.te.fz;

public class ue extends Thread {
    public ue(Runnable runnable, String name) {
        super(runnable, name);
    }
}
