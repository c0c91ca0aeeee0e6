package com.bytedance.sdk.commonsdk.biz.proguard.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.template.TemplateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A template node with children; each child's view is added to this node's view.
 */
public class ActionTargetGroup<V extends View> extends ActionTarget<V> {

    public List<ActionTarget> children = new ArrayList<>();
    public TemplateListener templateListener;

    public ActionTargetGroup(Context context) {
        super(context, null);
    }

    public List<ActionTarget> getChildren() {
        return children;
    }

    // applies a child's filled attribute when the group lays its children out in its own way;
    // a plain group has none
    public AttributeCallback getAttributeCallback() {
        return null;
    }

    public void addChild(ActionTarget child) {
        addChild(child, null);
    }

    public void addChild(ActionTarget child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }
        children.add(child);
        child.parentGroup = this;
        View childView = child.getView();
        if (childView != null && view instanceof ViewGroup) {
            if (params != null) {
                ((ViewGroup) view).addView(childView, params);
            } else {
                ((ViewGroup) view).addView(childView);
            }
        }
    }

    public interface AttributeCallback {
        void onAttribute(Context context, String key, String value);
    }
}
