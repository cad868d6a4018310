// Stand-in for the ByteDance ugeno ad-template SDK: a template node, with the members ElementAction calls.
package com.bytedance.adsdk.ugeno.hh;

import app.render.RenderHost;

public class g {

    /** The root node of the tree that holds {@code node}. */
    public g hh(g node) {
        return null;
    }

    /** The node with the given id under this one. */
    public g ue(String id) {
        return null;
    }

    /** The event registry of the template (an app.registry.Registry, typed by the caller: stubs/ compile before it). */
    public <T> T pc() {
        return null;
    }

    /** The host that renders the template. */
    public RenderHost x() {
        return null;
    }

    /** Sets an attribute. */
    public void aq(String key, String value) {
    }

    /** Applies the attributes set. */
    public void a() {
    }

    /** Redraws the node. */
    public void hh() {
    }
}
