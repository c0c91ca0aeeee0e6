package com.bytedance.sdk.commonsdk.biz.proguard.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.display.DensityUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.g5.BridgeRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.layout.LayoutContainer;
import com.bytedance.sdk.commonsdk.biz.proguard.template.EventListener;
import com.bytedance.sdk.commonsdk.biz.proguard.template.LayoutListener;
import com.bytedance.sdk.commonsdk.biz.proguard.template.Template;

import org.json.JSONObject;

/**
 * A node of a template and its view. The attributes are the template's (values may hold ${...}
 * expressions); setAttribute takes a filled value, and build puts the size on the view. The data
 * bound last is the node's params, which its gestures read.
 */
public class ActionTarget<V extends View> {

    public final Context context;
    // the container laid out around this node, if it was made inside one
    public final LayoutContainer parent;
    public ActionTargetGroup parentGroup;
    public V view;
    // the view that children are added to: the node's own view
    public View container;
    public String viewId;
    public String viewTag;
    public int layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean autoSized;
    public boolean forceBind;
    public boolean built;
    public JSONObject attributes = new JSONObject();
    public JSONObject params;
    public String templateKey;
    public Template.Node node;
    public LayoutListener layoutListener;
    public EventListener eventListener;
    public final BridgeRegistry bridgeRegistry = new BridgeRegistry();

    @SuppressWarnings("unchecked")
    public ActionTarget(Context context, LayoutContainer parent) {
        this.context = context;
        this.parent = parent;
        this.view = (V) createView();
        this.container = view;
    }

    public View createView() {
        return new FrameLayout(context);
    }

    public V getView() {
        return view;
    }

    // called once the node and its children are made
    public void finishInflate() {
    }

    public ActionTarget findViewById(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, viewId) ? this : null;
    }

    public ActionTarget findViewByTag(String tag) {
        return !TextUtils.isEmpty(tag) && TextUtils.equals(tag, viewTag) ? this : null;
    }

    public boolean isAutoSized() {
        return autoSized;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public void setAttribute(String key, String value) {
        switch (key) {
            case "id":
                viewId = value;
                break;
            case "tag":
                viewTag = value;
                break;
            case "width":
                layoutWidth = size(value);
                break;
            case "height":
                layoutHeight = size(value);
                break;
            case "autoSized":
                autoSized = Boolean.parseBoolean(value);
                break;
        }
    }

    public void bindData(JSONObject data) {
        this.params = data;
    }

    public JSONObject getParams() {
        return params;
    }

    public BridgeRegistry getBridgeRegistry() {
        return bridgeRegistry;
    }

    public void setForceBind(boolean forceBind) {
        this.forceBind = forceBind;
    }

    // The first build, and any build with forceBind set, gives the view's layout params the
    // node's size; a view not yet in a parent gets it when it is added.
    public void build() {
        if (built && !forceBind) {
            return;
        }
        built = true;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = layoutWidth;
            params.height = layoutHeight;
            view.setLayoutParams(params);
        }
    }

    public ActionTargetGroup getParentGroup() {
        return parentGroup;
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public String getTemplateKey() {
        return templateKey;
    }

    public Template.Node getNode() {
        return node;
    }

    private int size(String value) {
        if (TextUtils.equals(value, "match_parent")) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (TextUtils.equals(value, "wrap_content")) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) DensityUtils.parseDimension(context, value);
    }
}
