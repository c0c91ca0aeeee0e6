/*
 * Adapter that builds each row from a template node and fills it with its ExposureItem's JSON.
 * dq(ViewGroup,int) looks up the node in styles by its int argument, creates an ActionTarget tree
 * through TemplateBinder and wraps the tree's view in an ItemViewHolder. dq(holder,position)
 * resets layout params, then runs bindData and then bindChildren over that tree with the item's
 * data. ItemViewHolder forwards ExposureTracker's attach and detach calls to exposureListener, and
 * the payload overload sends matching partial updates to payloadListener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.template.EventListener;
import com.bytedance.sdk.commonsdk.biz.proguard.template.LayoutListener;
import com.bytedance.sdk.commonsdk.biz.proguard.template.TemplateBinder;
import com.bytedance.sdk.commonsdk.biz.proguard.template.TemplateListener;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemAdapter extends RecyclerView.dq<RecyclerView.k> {
    /**
     * Null until addItems runs. dq(), dq(int) and the binding overload read it without a check, so
     * addItems must come first.
     */
    public List<ExposureItem> items;
    /**
     * Set by setPayload. A partial update is routed only when its payload has the same toString as
     * this value.
     */
    public Object payload;
    public Context context;
    public PayloadListener payloadListener;
    /**
     * Template node per int key. RecyclerComponent fills it with keys that are the hash of each
     * template key.
     */
    public Map<Integer, com.bytedance.sdk.commonsdk.biz.proguard.template.Template.Node> styles;
    public ExposureListener exposureListener;
    public StyleProvider recyclerComponent;
    /**
     * Lets position 0 report exposure once at bind time, before any scroll event. It is cleared by
     * that first report.
     */
    public boolean firstBind = true;


    public LayoutListener layoutListener;
    public EventListener eventListener;
    public TemplateListener templateListener;

    /**
     * Appends rather than replaces. A null argument makes addAll throw.
     */
    public void addItems(List<ExposureItem> items) {
        if (this.items == null){
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void setRecyclerComponent(StyleProvider itemDecorator){
        this.recyclerComponent = itemDecorator;
    }

    public interface StyleProvider {
    }

    public void setPayloadListener(PayloadListener payloadListener) {
        this.payloadListener = payloadListener;
    }

    /**
     * Receives holder and position for a matching partial update in place of a full rebind.
     */
    public interface PayloadListener {
        void onBind(RecyclerView.k holder, int position);
    }

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setTemplateListener(TemplateListener templateListener) {
        this.templateListener = templateListener;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setStyles(Map<Integer, com.bytedance.sdk.commonsdk.biz.proguard.template.Template.Node> styles) {
        this.styles = styles;
    }

    public void setExposureListener(ExposureListener exposureListener) {
        this.exposureListener = exposureListener;
    }

    /**
     * Pushes the same data into the target and, for a group, into every descendant, parent before
     * children. A leaf gets exactly one call.
     */
    public void bindData(JSONObject data, com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget target) {
        if (target == null) {
            return;
        }

        if (target instanceof com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup) {
            target.bindData(data);
            List<com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget> children = ((com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup) target).getChildren();
            if (children != null && children.size() > 0) {
                for(com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget child: children) {
                    bindData(data, child);
                }
            }
            return;
        }

        target.bindData(data);
    }

    /**
     * A group gets listeners, force-bind and build before its children are visited, so each group
     * is built before its descendants. A leaf evaluates every attribute expression against data,
     * sets each result, reports it to the parent group's attribute callback if there is one, and
     * then builds.
     */
    public void bindChildren(Context context, JSONObject data, com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget target) {
        if (target == null) {
            return;
        }

        if (target instanceof com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup) {
            target.setLayoutListener(layoutListener);
            target.setEventListener(eventListener);

            target.setForceBind(true);
            target.build();
            List<com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget> children = ((com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup) target).getChildren();
            if (children != null && children.size() > 0) {
                for(com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget child: children) {
                    bindChildren(context, data, child);
                }
            }
            return;
        }

        JSONObject attrs = target.getAttributes();
        Iterator<String> keys = attrs.keys();

        com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup parentGroup = target.getParentGroup();
        com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup.AttributeCallback callback = null;
        if (parentGroup != null) {
            callback = parentGroup.getAttributeCallback();
        }

        while (keys.hasNext()) {
            String key = keys.next();
            // Each stored attribute string is an expression, and ExpressionEvaluator turns it into
            // this row's value for it.
            String value = com.bytedance.sdk.commonsdk.biz.proguard.expression.ExpressionEvaluator.evaluate(attrs.optString(key), data);
            target.setAttribute(key, value);

            // The listeners are set inside the loop, so a leaf with no attributes does not get
            // them set here.
            target.setLayoutListener(layoutListener);
            target.setEventListener(eventListener);

            if (callback != null) {
                callback.onAttribute(context, key, value);
            }
        }

        target.setForceBind(true);

        target.build();
    }


    @Override
    public RecyclerView.k dq(ViewGroup parent, int viewType) {
        // A viewType with no entry in styles gives null, which is passed on to createTarget as it
        // is.
        com.bytedance.sdk.commonsdk.biz.proguard.template.Template.Node component = styles.get(viewType);
        TemplateBinder templateBinder = new TemplateBinder(context);
        com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget<View> itemTarget = templateBinder.createTarget(component);
        templateBinder.setRootTarget(itemTarget);
        if (itemTarget!=null){
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemTarget.getLayoutWidth(), itemTarget.getLayoutHeight());
            itemTarget.setLayoutParams(layoutParams);
            View view = itemTarget.getView();
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            itemViewHolder.setItem(itemTarget);
            itemViewHolder.setBinder(templateBinder);
            return itemViewHolder;
        }
        // Used when no target could be created. The row is a bare View with nothing to bind.
        return new EmptyViewHolder(new View(context));
    }

    @Override
    public void dq(RecyclerView.k holder, int position) {
        if (holder == null) {
            return;
        }
        // A position outside items makes get throw. A null entry leaves the holder as it is.
        ExposureItem exposureItem = items.get(position);
        if (exposureItem == null) {
            return;
        }

        if (holder instanceof ItemViewHolder){
            JSONObject data = exposureItem.getData();
            ItemViewHolder itemHolder = (ItemViewHolder)holder;
            // Layout params are rebuilt from the target's width and height on every bind, before
            // data and attributes are applied.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemHolder.item.getLayoutWidth(), itemHolder.item.getLayoutHeight());
            itemHolder.item.setLayoutParams(layoutParams);
            bindData(data, itemHolder.getItem());
            bindChildren(context, data, itemHolder.getItem());
            // Only the first bind of position 0 reports, and only when a listener is set. Later
            // rows wait for scroll-driven reports.
            if(position ==0 && exposureListener!=null && firstBind){
                firstBind = false;
                exposureListener.onItemExposed(itemHolder.item);
            }
        }
    }

    @Override
    public int dq() {
        return items.size();
    }

    @Override
    public int dq(int position) {
        // Returns the item's stored position field, not its index. Entries with equal fields share
        // one template.
        return items.get(position).getPosition();
    }

    public class EmptyViewHolder extends RecyclerView.k {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder that keeps the item's ActionTarget and its TemplateBinder. It acts as the
     * ItemCallback that ExposureTracker attaches and detaches.
     */
    public class ItemViewHolder extends RecyclerView.k implements ItemCallback {

        public com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget item;
        public TemplateBinder viewBinder;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setItem(com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget item) {
            this.item = item;
        }

        public void setBinder(TemplateBinder viewBinder) {
            this.viewBinder = viewBinder;
        }

        @Override
        public void onAttach() {
            if (ItemAdapter.this.exposureListener!=null){
                ItemAdapter.this.exposureListener.onItemExposed(item);
            }
        }

        @Override
        public void onDetach() {
            if (ItemAdapter.this.exposureListener!=null){
                ItemAdapter.this.exposureListener.onItemHidden(item);
            }
        }

        public com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget getItem() {
            return item;
        }

        @Override
        public View getVisibleView() {
            // item is set right after construction in dq(ViewGroup,int), so this returns the root
            // view of the row's template.
            return item.getView();
        }
    }

    public interface ItemCallback{
        void onAttach();

        void onDetach();

        View getVisibleView();
    }


    @Override
    public void dq(RecyclerView.k holder, int position, List<Object> payloads) {
        // No payloads means a full bind. Otherwise each payload whose string equals the stored
        // payload calls onBind once, so duplicate matches call it more than once. Payloads that do
        // not match cause no rebind.
        if (payloads == null || payloads.isEmpty()) {
            dq(holder,position);
        }else {
            for (Object payload:payloads){
                if (payload!=null && this.payload!=null && TextUtils.equals(payload.toString(),this.payload.toString())){
                    if (payloadListener!=null) {
                        payloadListener.onBind(holder, position);
                    }
                }

            }
        }

    }
}
