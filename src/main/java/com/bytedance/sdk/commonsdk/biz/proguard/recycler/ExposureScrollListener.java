/*
 * Abstract scroll listener that turns RecyclerView callbacks into exposure reports for ranges of
 * positions taken from the layout manager. The state override walks a range only when newState is
 * 0. It then has the shared ExposureTracker select a center item and may signal the end of the
 * list. The two-delta override walks a range only when dy is 0, and on every call asks the tracker
 * to release a hidden item. lastPosition and scrolling carry state from one call to the next.
 * onStateChanged and onScrolledBy run on every call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.recycler;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

public abstract class ExposureScrollListener extends RecyclerView.q {
    /**
     * Start of the next range to report. It is 0 until a callback sets it.
     */
    public int lastPosition ;
    public boolean scrolling =false;
    public ExposureTracker tracker;
    public ExposureScrollListener(ExposureTracker tracker) {
        this.tracker = tracker;
    }


    /**
     * 当前显示控件大小所占比率
     */
    public final int getVisiblePercent(View view) {
        Rect r = new Rect();
        if (view.getLocalVisibleRect(r)) {
            int viewHeight = view.getMeasuredHeight();
            if (viewHeight > 0) {
                // Integer percent of the measured height that is visible. For example, 120 px
                // visible of a 200 px view gives 60.
                return r.height() * 100 / viewHeight;
            }
        }
        // -1 when the view is not visible on screen or has no measured height, so any ratio of 0
        // or more fails for it.
        return -1;
    }

    @Override
    public void dq(RecyclerView recyclerView, int newState) {
        super.dq(recyclerView, newState);
        s layoutManager = (s) recyclerView.getLayoutManager();
        if (newState == 0) {
            int position = layoutManager.ig();
            int pos = position;
            // Moving past lastPosition makes pos equal lastPosition, so items passed over since
            // the last report are reported too. Otherwise the range starts at position.
            if (position > lastPosition) {
                pos = Math.min(lastPosition, position);
            }
            // An item under 50 percent visible, or a null view, is not counted, so the upper bound
            // steps back by one.
            if (!isViewVisible(layoutManager.d(position),50)) {
                position--;
            }
            // The upper bound never drops below 0 or lastPosition. For example, with lastPosition
            // 3 and position 5, where item 5 is half hidden, position becomes 4 and positions 3 to
            // 4 are reported.
            int i = Math.max(0,Math.max(position,lastPosition));
            for (int f = pos;f<=i ;f++){
                onItemExposed(f,layoutManager.d(f));
            }
            // Saved after the step back, so the next range starts at the last item counted.
            lastPosition = position;
            int itemCount = layoutManager.op();
            tracker.selectCenterItem(recyclerView);
            // End of list means the adjusted position is the last index while the last move had dy
            // > 0, or the list holds exactly one item.
            if ((position==itemCount -1 && scrolling) || itemCount ==1){
                onScrolledToEnd();
            }
        }

        onStateChanged(recyclerView,newState);

    }

    /**
     * 判断当前view是否可见
     * @param view view
     * @param ratio 可见比
     * @return boolean
     */
    public final boolean isViewVisible(View view,int ratio) {
        if (view == null) {
            return false;
        }
        Rect currentViewRect = new Rect();
        boolean localVisible = view.getLocalVisibleRect(currentViewRect);
        return localVisible && view.getVisibility() == View.VISIBLE && getVisiblePercent(view) >=ratio;
    }

    @Override
    public void dq(RecyclerView recyclerView, int dx, int dy) {
        super.dq(recyclerView, dx, dy);
        // Only a callback with dy of 0 reports here. It reports from o() up through the adjusted
        // ig() position.
        if (dy ==0){
            s layoutManager = (s) recyclerView.getLayoutManager();
            lastPosition =layoutManager.o();
            int position = layoutManager.ig();
            if (!isViewVisible(layoutManager.d(position),50)) {
                position--;
            }
            int i = Math.max(0,Math.max(position,lastPosition));
            for (int f = lastPosition;f<=i ;f++){
                onItemExposed(f,layoutManager.d(f));
            }
        }
        // scrolling is true only after a move with dy > 0. A dy of 0 or less clears it, which
        // blocks onScrolledToEnd on the next idle state.
        scrolling = (dy > 0);
        tracker.releaseIfHidden();
        onScrolledBy(dx,dy);

    }


    public abstract void onStateChanged(RecyclerView recyclerView, int newState);
    public abstract void onScrolledToEnd();
    public abstract void onItemExposed(final int position,final View view);
    public abstract void onScrolledBy(int dx, int dy);
}
