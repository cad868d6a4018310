// Stand-in for the ByteDance ugeno ad-template SDK: the host that receives a node's actions.
package app.render;

import app.component.ComponentData;

import com.bytedance.adsdk.ugeno.hh.g;

public interface RenderHost {
    void onAction(g node, String element, ComponentData data);
}
