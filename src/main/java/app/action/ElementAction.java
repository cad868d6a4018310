/*
 * Runs one action on a node, picked by kind: kind 0 copies params onto a target node as
 * attributes, kind 1 calls a() on each listener in the ListenerList that the Registry from
 * node.pc() returns for the "name" param, and any other kind, e.g. 2, passes node, element and
 * data to the RenderHost from node.x(). Kinds 0 and 1 do nothing when params is null or empty.
 */
package app.action;

import androidx.annotation.Nullable;

import app.component.ComponentData;
import app.registry.ListenerList;
import app.registry.Registry;
import app.render.RenderHost;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.hh.g;
import com.bytedance.adsdk.ugeno.wp.ue.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 kind 在 ugeno 节点上执行动作：0 把参数写成节点属性，1 通知按名字注册的监听器，
 * 其余交给节点的 {@link RenderHost} 处理。
 */
public final class ElementAction extends BaseAction {

    static final int KIND_ATTR = 0;
    static final int KIND_VIEW_STATE = 1;

    public final int kind;

    public ElementAction(@Nullable g node, @Nullable String element, @Nullable ComponentData data, int kind) {
        super(node, element, data);
        this.kind = kind;
    }

    @Override
    public void execute() {
        switch (kind) {
            case KIND_ATTR:
                if (params != null && params.size() > 0) {
                    String id = params.get("id");
                    // Without an "id" param the node itself is the target; otherwise the target
                    // comes from node.hh(node) then ue(id), and nothing is applied if the first
                    // call returns null.
                    if (TextUtils.isEmpty(id)) {
                        applyAttributes(node);
                    } else {
                        g owner = node.hh(node);
                        if (owner != null) {
                            applyAttributes(owner.ue(id));
                        }
                    }
                }
                break;
            case KIND_VIEW_STATE: {
                if (params != null && params.size() > 0) {
                    String name = params.get("name");
                    Registry registry = node.pc();
                    if (registry != null) {
                        ListenerList listenerList = registry.getOrCreate(name);
                        if (listenerList != null) {
                            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
                            // added or removed while a() runs don't throw and aren't reached in
                            // this pass.
                            CopyOnWriteArrayList<d_2> listeners = listenerList.listeners;
                            if (!listeners.isEmpty()) {
                                for (d_2 listener : listeners) {
                                    listener.a();
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                RenderHost container = node.x();
                if (container != null) {
                    container.onAction(node, element, data);
                }
                break;
            }
        }
    }

    public void applyAttributes(@Nullable g targetNativeView) {
        if (targetNativeView == null) {
            return;
        }
        // Keys that are empty or equal "id" are skipped, since "id" only picks the target: {id=x,
        // color=red} sets color alone on the node found for x.
        for (String key : params.keySet()) {
            if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, "id")) {
                targetNativeView.aq(key, params.get(key));
            }
        }
        // Runs once, after every key is set; a null target has already returned above.
        targetNativeView.a();
        targetNativeView.hh();
    }
}
