// Stand-in for the ByteDance ugeno ad-template SDK: the base of a template action (node, element, data, params).
package app.action;

import app.component.ComponentData;

import com.bytedance.adsdk.ugeno.hh.g;

import java.util.Map;

public abstract class BaseAction {
    public g node;
    public String element;
    public ComponentData data;
    public Map<String, String> params;

    public BaseAction(g node, String element, ComponentData data) {
        this.node = node;
        this.element = element;
        this.data = data;
    }

    public abstract void execute();
}
