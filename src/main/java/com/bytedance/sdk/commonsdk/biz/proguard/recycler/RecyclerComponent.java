/*
 * ActionTargetGroup that shows its child templates as rows of a RecyclerView. addChild registers
 * each child's node in styles under the hash of its template key. build then creates an
 * ItemAdapter with those styles, the items list and the group's listeners, and attaches the layout
 * manager, a spacing decoration and an ExposureScrollListener. That listener forwards scroll
 * events and exposed positions to scrollCallback. Items set before build go to the adapter at
 * build, and addItems appends later ones to both lists.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTargetGroup;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DensityUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends ActionTargetGroup<RecyclerView> {

    /**
     * Null until build, so addItems and updateItem do nothing before it.
     */
    public ItemAdapter adapter;
    /**
     * Set only by setAttribute when layoutType is not "grid". Otherwise it stays null when build
     * passes it to the view.
     */
    public RecyclerView.kk layoutManager;
    public List<ExposureItem> items;
    /**
     * Template keys with equal hash codes share one entry, and the later child wins.
     */
    public Map<Integer,com.bytedance.sdk.commonsdk.biz.proguard.template.Template.Node> styles = new HashMap<>();
    public ScrollCallback scrollCallback;

    public ExposureListener exposureListener;
    public ItemAdapter.StyleProvider itemDecorator;

    public RecyclerComponent(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<ExposureItem> items) {
        // Nothing happens before build or for an empty or null list.
        if (adapter != null && items!=null && !items.isEmpty()){
            if (this.items ==null){
                this.items =new ArrayList<>();
            }
            // Both lists grow together, because the adapter binds from its own list while
            // onItemExposed reads this.items by index. For example, 5 existing items plus 3 new
            // ones pass 5 and 8 to adapter.dq.
            int size = this.items.size();
            this.items.addAll(items);
            adapter.addItems(items);
            adapter.dq(size,this.items.size());
        }
    }

    @Override
    public void addChild(com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget target, ViewGroup.LayoutParams params) {
        children.add(target);
        // Unlike the one-argument addChild, this one does not check the child or its template key,
        // and it ignores params.
        styles.put(target.getTemplateKey().hashCode(),target.getNode());
    }

    @Override
    public ActionTargetGroup.AttributeCallback getAttributeCallback() {
        // With no callback, bindChildren reports no attributes from this group's leaf children.
        return null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

    }

    @Override
    public void bindData(JSONObject data) {
        super.bindData(data);
    }

    public void updateItem(int position,Object payload){
        if (adapter!=null){
            // The payload is stored first so that ItemAdapter's payload overload can match it
            // during the update.
            adapter.setPayload(payload);
            adapter.dq(position,payload);
        }
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    @Override
    public void build() {
        super.build();
        // A new adapter is built on each call. It copies the listeners as they are at this moment,
        // so later setter calls do not reach it.
        adapter = new ItemAdapter(context);
        adapter.setLayoutListener(layoutListener);
        adapter.setEventListener(eventListener);
        adapter.setTemplateListener(templateListener);
        adapter.setExposureListener(exposureListener);
        adapter.setRecyclerComponent(itemDecorator);
        adapter.setStyles(styles);
        // addAll on the adapter side throws for null, so setItems with a non-null list must come
        // before build.
        adapter.addItems(items);

        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // Ten dp converted to pixels for the spacing.
        view.dq(new SpacingDecoration((int) DensityUtils.dp2px(context,10.0F)));

        // Each build creates its own ExposureTracker, so the choice of current item is tracked per
        // build.
        view.dq(new ExposureScrollListener(new ExposureTracker()) {

            @Override
            public void onStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollCallback!=null){
                    scrollCallback.onScrollStateChanged(recyclerView,newState);
                }
            }


            @Override
            public void onScrolledToEnd() {
                if (scrollCallback!=null){
                    scrollCallback.onScrolledToEnd();
                }
            }

            @Override
            public void onScrolledBy(int dx, int dy) {
                if (scrollCallback!=null){
                    scrollCallback.onScrolledBy(dx,dy);
                }
            }

            @Override
            public void onItemExposed(int position, View view) {
                // The bounds check skips positions that have no entry in items, including -1.
                if (scrollCallback!=null && position >=0 && items!=null && position < items.size()){
                    ExposureItem data = items.get(position);
                    scrollCallback.onItemBound(position,view,data);
                }
            }
        });
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public void setExposureListener(ExposureListener exposureListener) {
        this.exposureListener = exposureListener;
    }

    public void setItemListener(ItemAdapter.PayloadListener payloadListener) {
        // adapter exists only after build, so this must be called after it.
        this.adapter.setPayloadListener(payloadListener);
    }

    public void setItems(List<ExposureItem> items) {
        this.items = items;
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "layoutType":{
                // Any value other than "grid" installs a new s. "grid" leaves the previous layout
                // manager in place.
                if (!TextUtils.equals("grid",value)) {
                    layoutManager = new s(context);
                }
                break;
            }
        }
    }

    @Override
    public void addChild(com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget child) {
        // A null child is skipped. A child without a template key is still kept but gets no style.
        if (child == null){
            return;
        }
        children.add(child);
        if (child.getTemplateKey()!=null){
            styles.put(child.getTemplateKey().hashCode(),child.getNode());
        }
    }

    public interface ScrollCallback {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
        void onScrolledToEnd();
        void onScrolledBy(int dx, int dy);
        void onItemBound(int position,View view,ExposureItem data);
    }

    /**
     * Its ItemCallback methods do nothing, and getVisibleView returns null.
     */
    public static class SpacingDecoration extends RecyclerView.ia implements ItemAdapter.ItemCallback {

        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void dq(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            super.dq(outRect, view, parent, state);
            // Left, right and bottom get the spacing for every item. Top gets it only when
            // parent.iw(view) returns 0.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            if (parent.iw(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onAttach() {

        }

        @Override
        public void onDetach() {

        }

        @Override
        public View getVisibleView() {
            return null;
        }
    }




}
