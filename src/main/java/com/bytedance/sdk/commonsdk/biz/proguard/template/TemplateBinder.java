/*
 * Turns a tree of template nodes into a matching tree of ActionTargets by recursion. A leaf node
 * becomes a plain ActionTarget. A node with children becomes an ActionTargetGroup, and its
 * children are built and added first, in list order. rootTarget is only stored by setRootTarget
 * and is not read here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.template;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup;

/**
 * Makes the nodes and views of a template: a node with children becomes a group holding theirs.
 */
public class TemplateBinder {

    public final Context context;
    public ActionTarget rootTarget;

    public TemplateBinder(Context context) {
        this.context = context;
    }

    public ActionTarget<View> createTarget(Template.Node node) {
        if (node == null) {
            return null;
        }
        ActionTarget<View> target;
        if (node.children.isEmpty()) {
            target = new ActionTarget<>(context, null);
        } else {
            ActionTargetGroup<View> group = new ActionTargetGroup<>(context);
            for (Template.Node child : node.children) {
                group.addChild(createTarget(child));
            }
            target = group;
        }
        // The node's data is copied onto the target before finishInflate runs, so every child has
        // finished inflating before its parent does.
        target.node = node;
        target.templateKey = node.key;
        target.attributes = node.attributes;
        target.finishInflate();
        return target;
    }

    public void setRootTarget(ActionTarget rootTarget) {
        this.rootTarget = rootTarget;
    }
}
