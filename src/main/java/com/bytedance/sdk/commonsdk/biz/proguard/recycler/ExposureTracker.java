/*
 * Chooses one ItemAdapter.ItemCallback among the rows on screen to be the current item, and moves
 * onAttach and onDetach calls as that choice changes. selectCenterItem scans positions from o() to
 * ig() and keeps holders whose view is at least visibleThreshold percent visible. It picks the
 * first such holder in single mode, and otherwise the one whose center lies nearest a reference
 * line. releaseIfHidden drops the current item once it falls below the threshold. current is the
 * state both methods share.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ScreenUtil;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 曝光追踪器
 */
public class ExposureTracker {

    public static int MODE_SINGLE = 0;
    /**
     * mode starts at DEFAULT_MODE. Any value other than MODE_SINGLE selects by distance from the
     * reference line.
     */
    public static int DEFAULT_MODE = 1;

    /**
     * Minimum visible percent, from 0 to 100, for a holder to become a candidate or to stay
     * current.
     */
    public int visibleThreshold = 60;
    public int mode =DEFAULT_MODE;
    public ItemAdapter.ItemCallback current;

    public final int distanceFromCenter(View view){
        // The reference line is the result of ScreenUtil.getScreenHeight divided by 2.3 and
        // truncated. For example, 2300 gives 1000, and an item at y 900 with height 200 has its
        // center at 1000 and scores 0.
        int screenHeight = (int) (ScreenUtil.INSTANCE.getScreenHeight(view.getContext())/2.3);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemCenter = location[1] + view.getHeight()/2;
        return Math.abs(itemCenter-screenHeight);
    }

    //获取当前view可见区域
    public final int visiblePercent(View view){
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect)) {
            int height = view.getMeasuredHeight();
            if (height > 0){
                // Same rule as in ExposureScrollListener: integer percent of the measured height,
                // or -1 when the view is not visible or has no height.
                return rect.height()*100/height;
            }
        }
        return  -1;
    }

    public int selectCenterItem(RecyclerView parent) {
        s layoutManager = null;
        if (parent.getLayoutManager() instanceof s) {
            layoutManager = (s) parent.getLayoutManager();
        }
        // Without an s layout manager, -1 is returned and current is left untouched.
        if (layoutManager == null) {
            return -1;
        }
        int firstVisibleItem = layoutManager.o();
        int lastVisibleItem = layoutManager.ig();
        ItemAdapter.ItemCallback view = null;
        Integer position = -1;
        //默认选择距中心最近的item，单item模式直接选择第一个可见item
        LinkedHashMap<Integer,ItemAdapter.ItemCallback> result = new LinkedHashMap<>();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            RecyclerView.k viewHolder = parent.p(i);
            if (viewHolder instanceof ItemAdapter.ItemCallback){
                ItemAdapter.ItemCallback item = (ItemAdapter.ItemCallback) viewHolder;
                View temp = item.getVisibleView();
                if (temp != null) {
                    if(isVisibleEnough(temp,visibleThreshold)){
                        // Single mode returns the first visible-enough holder in scan order and
                        // detaches a different previous current item. It calls onAttach even when
                        // that holder was already current.
                        if (mode == MODE_SINGLE){
                            if (current != null && current != item) {
                                current.onDetach();
                            }
                            item.onAttach();
                            this.current = item;
                            return i;
                        }
                        result.put(i,item);
                    }
                }
            }
        }
        int distance = Integer.MAX_VALUE;
        for (Map.Entry<Integer, ItemAdapter.ItemCallback> entry : result.entrySet()) {
            int centerDistance = distanceFromCenter(entry.getValue().getVisibleView());
            // Strict < keeps the earliest position on a tie, because LinkedHashMap iterates in
            // insertion order.
            if (centerDistance < distance){
                distance = centerDistance;
                view = entry.getValue();
                position = entry.getKey();
            }
        }
        // With no candidates, view stays null, so the old current item is detached and cleared and
        // -1 is returned.
        if (current!=view){
            if (current!=null){
                current.onDetach();
            }
            current = view;
        }
        if (current!=null) {
            // Runs on every call that finds a candidate, even when the choice is unchanged, so the
            // listener can receive repeated exposure reports for one row.
            current.onAttach();
            return position;
        }
        return -1;
    }

    /**
     * Does nothing while current's view is null. Otherwise it clears current as soon as the item
     * drops below the threshold, without waiting for the next selectCenterItem.
     */
    public void releaseIfHidden(){
        if (current != null &&
                current.getVisibleView() != null &&
                !isVisibleEnough(current.getVisibleView(),visibleThreshold)){
            current.onDetach();
            current = null;
        }
    }

    public final boolean isVisibleEnough(View view,int percent){
        Rect currentViewRect = new Rect();
        boolean localVisible = view.getLocalVisibleRect(currentViewRect);
        return localVisible && view.getVisibility() == View.VISIBLE && visiblePercent(view)>=percent;
    }

}
