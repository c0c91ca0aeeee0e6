/*
 * Holds an ordered list of child ActionTarget nodes, adds each child's view to the inherited
 * container ViewGroup, and searches the tree depth-first by id or tag. Its nested
 * ContainerLayoutParams collects string attributes one name at a time through applyAttribute.
 * These include width, height, margins and padding. toLayoutParams then turns the sizes and
 * margins into a MarginLayoutParams. The params keep their owning container, so a match_parent
 * value can check how that container is sized.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LayoutContainer<E extends ViewGroup> extends ActionTarget {

    // child list
    public List<ActionTarget<View>> children = new ArrayList<>();

    public LayoutContainer(Context context) {
        this(context, null);
    }

    public LayoutContainer(Context context, LayoutContainer parent) {
        super(context, parent);
    }

    @Override
    public void finishInflate() {
        super.finishInflate();
    }

    //get all associate children
    public List<ActionTarget<View>> getChildren() {
        return children;
    }

    // view find by id
    @Override
    public ActionTarget findViewById(String id) {
        // Depth-first search: this node is checked first, then each child's subtree in list order,
        // and the first hit wins. A null or empty id never matches this node but is still passed
        // down to the children.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.viewId)) {
            return this;
        }
        for (ActionTarget<View> child : children) {
            // The list is public, so null entries are skipped here rather than stopping the
            // search.
            if (child != null) {
                ActionTarget<View> target = child.findViewById(id);
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    public ActionTarget findViewByTag(String tag) {
        // Same search as findViewById, matched on the tag instead of the id.
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.viewTag)) {
            return this;
        }
        for (ActionTarget<View> child : children) {
            if (child != null) {
                ActionTarget<View> target = child.findViewByTag(tag);
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public void addChild(ActionTarget child) {
        // A null child is ignored. Any other child is recorded even when it has no view yet.
        if (child == null) {
            return;
        }
        children.add(child);
        View childView = child.getView();
        // The inherited container must be a ViewGroup, or this cast throws ClassCastException.
        if (childView != null) {
            ((ViewGroup) container).addView(childView);
        }
    }

    @SuppressWarnings("unchecked")
    public void addChild(ActionTarget child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }
        children.add(child);
        View childView = child.getView();
        // Same as the one-argument addChild, but the view is attached with the given params
        // instead of the ViewGroup's default ones.
        if (childView != null) {
            ((ViewGroup) container).addView(childView, params);
        }
    }

    public ContainerLayoutParams createLayoutParams() {
        // Each call returns fresh params tied to this container, so match_parent resolution checks
        // this container's own sizing.
        return new ContainerLayoutParams(this);
    }

    public static class ContainerLayoutParams {
        /**
         * Width and height hold either ViewGroup.LayoutParams.WRAP_CONTENT (-2), MATCH_PARENT (-1)
         * or a parsed dimension. The negative constants keep their value through the int cast in
         * toLayoutParams.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float minWidth = 0;
        public float minHeight = 0;
        /**
         * Shorthand used for every side whose has-flag is false. padding is the matching shorthand
         * for the padding sides.
         */
        public float margin;
        public float padding;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;
        public float paddingLeft;
        public float paddingRight;
        public float paddingTop;
        public float paddingBottom;
        public ViewGroup.LayoutParams params;
        public LayoutContainer owner;

        /**
         * Set once a side is given explicitly, so that side wins over the shorthand whichever
         * attribute arrived first.
         */
        public boolean hasMarginLeft;
        public boolean hasMarginRight;
        public boolean hasMarginTop;
        public boolean hasMarginBottom;

        public boolean hasPaddingLeft;
        public boolean hasPaddingRight;
        public boolean hasPaddingTop;
        public boolean hasPaddingBottom;

        public ContainerLayoutParams(LayoutContainer owner) {
            this.owner = owner;
        }

        /**
         * A null or empty name, and any name not listed below, is ignored without error.
         */
        public void applyAttribute(Context context, String name, String value) {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            switch (name) {
                case "width":
                    // match_parent becomes WRAP_CONTENT when the owner is auto-sized and its own
                    // layout width is WRAP_CONTENT, so the child follows its content instead of a
                    // parent sized by its children. Any other value, including null, goes to
                    // DensityUtils.parseDimension.
                    if (TextUtils.equals(value, "match_parent")) {
                        if (owner != null && owner.isAutoSized() && owner.getLayoutWidth() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.width = DensityUtils.parseDimension(context, value);
                    }
                    break;
                case "height":
                    // Same rule as width, checked against the owner's layout height.
                    if (TextUtils.equals(value, "match_parent")) {
                        if (owner != null && owner.isAutoSized() && owner.getLayoutHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            this.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.height = DensityUtils.parseDimension(context, value);
                    }
                    break;
                case "margin":
                    // The shorthand sets no flag, so it only fills sides that were not set
                    // explicitly.
                    this.margin = DensityUtils.parseDimension(context, value);
                    break;
                case "marginLeft":
                    this.marginLeft = DensityUtils.parseDimension(context, value);
                    this.hasMarginLeft = true;
                    break;
                case "marginRight":
                    this.marginRight = DensityUtils.parseDimension(context, value);
                    this.hasMarginRight = true;
                    break;
                case "marginTop":
                    this.marginTop = DensityUtils.parseDimension(context, value);
                    this.hasMarginTop = true;
                    break;
                case "marginBottom":
                    this.marginBottom = DensityUtils.parseDimension(context, value);
                    this.hasMarginBottom = true;
                    break;
                case "padding":
                    this.padding = DensityUtils.parseDimension(context, value);
                    break;
                case "paddingLeft":
                    this.paddingLeft = DensityUtils.parseDimension(context, value);
                    this.hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    this.paddingRight = DensityUtils.parseDimension(context, value);
                    this.hasPaddingRight = true;
                    break;
                case "paddingTop":
                    this.paddingTop = DensityUtils.parseDimension(context, value);
                    this.hasPaddingTop = true;
                    break;
                case "paddingBottom":
                    this.paddingBottom = DensityUtils.parseDimension(context, value);
                    this.hasPaddingBottom = true;
                    break;

                case "minWidth":
                    this.minWidth = DensityUtils.parseDimension(context, value);
                    break;

                case "minHeight":
                    this.minHeight = DensityUtils.parseDimension(context, value);
                    break;
            }
        }

        @Override
        public String toString() {
            // Padding and minimum sizes are not included in this text.
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // Example: margin 8 and marginLeft 4 give left 4 and right, top and bottom 8.
            // Fractional sizes and margins are truncated toward zero by the int casts.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            lp.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            lp.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            lp.topMargin = (int) (hasMarginTop ? marginTop : margin);
            lp.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);
            return lp;
        }

    }

}
