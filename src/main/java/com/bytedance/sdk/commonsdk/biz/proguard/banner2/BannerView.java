/*
 * Hosts a ViewPager and an IndicatorView in one FrameLayout and shows the items list as pages that
 * subclasses build through createItemView. Setup must go through start, resetPosition or
 * setCurrentPage: each creates the LoopPagerAdapter on first use, registers this view as the page
 * listener and moves to a page. In loop mode the adapter reports Integer.MAX_VALUE pages, and
 * IndexUtils.wrapIndex turns each pager position into an item index. Auto play re-posts a Runnable
 * on this view's handler, touches pause it, and the setters write fields and mostly re-apply
 * layout through applyIndicator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.indicator.IndicatorView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses supply a View for each item index, and each page's view is rebuilt on every adapter
 * notify.
 */
public abstract class BannerView<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    /**
     * Page data. Its size is the page count when loop is off, and it is the range that item
     * indexes wrap into when loop is on.
     */
    public List<T> items = new CopyOnWriteArrayList<>();
    private LoopPagerAdapter pagerAdapter;
    /**
     * Delay in milliseconds between auto-play steps, also the first delay after startAutoScroll.
     */
    private int autoPlayInterval = 2000;
    private int scrollDuration = 500;
    private int pageMargin = 10;
    /**
     * Added to pageMargin to give the pager's side layout margins, so the default -1 with
     * pageMargin 10 yields 9.
     */
    private int leftMargin = -1;
    private int rightMargin = -1;

    private String indicatorStyle = "normal";
    /**
     * Divides the page width and sets the offscreen page limit: 2 gives half-width pages and a
     * limit of 2.
     */
    private float scaleFactor = 1f;
    private boolean indicatorEnabled = true;
    private boolean autoPlay = true;
    private boolean loop = true;
    /**
     * When false, InterceptViewPager neither intercepts nor handles touches, so the user cannot
     * swipe pages.
     */
    private boolean interceptTouch = true;
    private PageSelectedListener pageChangeListener;
    /**
     * Starting item index for start and resetPosition. It is reset to 0 when outside [0,
     * items.size()).
     */
    private int currentIndex = 0;
    private int unusedOffset = 0;
    private int unusedFlag = 0;

    /**
     * 自定义IndicatorView
     */
    private IndicatorView indicator;

    /**
     * The pager fills the frame centred. The indicator is added second, so it draws above the
     * pages.
     */
    public BannerView(Context context) {
        super(context);
        viewPager = new InterceptViewPager(context);
        LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        l.gravity = Gravity.CENTER;
        addView(viewPager, l);

        indicator = new IndicatorView(context);
        addView(indicator);
    }

    /**
     * 抽象创建容器中的View
     */
    public abstract View createItemView(int position);


    /**
     * While autoPlay is on, a press cancels the pending step and lifting or cancelling re-posts it
     * with a full autoPlayInterval, so a page never advances under the finger. The event is always
     * passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoScroll();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            int wrappedIndex = IndexUtils.wrapIndex(loop, position, items.size());
        }
    }

    /**
     * The listener gets the loop flag, the wrapped item index, the raw pager position and whether
     * this is the first or last item. The indicator is given the raw position, not the wrapped
     * index.
     */
    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            int wrappedIndex = IndexUtils.wrapIndex(loop, position, items.size());
            pageChangeListener.onPageSelected(
                loop,
                wrappedIndex,
                position,
                wrappedIndex == 0,
                wrappedIndex == items.size() - 1);
        }

        if (indicatorEnabled) {
            indicator.setCurrentPosition(position);
        }
    }


    /**
     * 轮播控制
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int current = viewPager.getCurrentItem() + 1;
            if (loop) {
                // Reached when the pager sits on the last virtual page, Integer.MAX_VALUE - 1. It
                // jumps without animation back to the middle position.
                if (current >= Integer.MAX_VALUE) {
                    viewPager.setCurrentItem(Integer.MAX_VALUE/2, false);
                }else{
                    viewPager.setCurrentItem(current, true);
                }
            } else {
                // Non-loop wrap: with 3 items at page 2, current is 3, which is at least the count
                // of 3, so the pager snaps to page 0 without animation.
                if (current >= viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(0, false);
                }else{
                    viewPager.setCurrentItem(current, true);
                }
            }
        }
    };

    /**
     * Removing first keeps at most one pending scrollRunnable, so repeated calls restart the delay
     * rather than stacking advances.
     */
    public void scheduleNext(int delay) {
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, delay);
    }

    /**
     * In loop mode currentPage is a raw pager position and is not wrapped, so callers must pass a
     * value in the virtual range. In non-loop mode an index outside the items list is ignored.
     */
    public void setCurrentPage(final int currentPage) {
        applyIndicator(indicatorStyle, pageMargin, leftMargin, rightMargin, true);

        // Creating the adapter only once also keeps this listener from being added to the pager
        // more than once.
        if (pagerAdapter == null) {
            pagerAdapter = new LoopPagerAdapter();
            viewPager.addOnPageChangeListener(this);
            viewPager.setAdapter(pagerAdapter);
        }

        if (loop) {
            if (currentPage >= Integer.MAX_VALUE) {
                viewPager.setCurrentItem(Integer.MAX_VALUE/2, false);
            } else {
                viewPager.setCurrentItem(currentPage, true);
            }
        } else {
            if (currentPage >= 0 && currentPage < items.size()) {
                viewPager.setCurrentItem(currentPage, true);
            }
        }
    }

    public void setOnPageChangeListener(PageSelectedListener listener) {
        this.pageChangeListener = listener;
    }

    public BannerView setInterceptTouch(boolean val) {
        interceptTouch = val;
        return this;
    }

    /**
     * startAutoScroll runs even when the value is false. The posted runnable then finds autoPlay
     * false, does nothing and does not re-post.
     */
    public BannerView setAutoPlay(boolean val) {
        autoPlay = val;
        startAutoScroll();
        return this;
    }

    public BannerView setRightMargin(int val) {
        rightMargin = val;
        applyIndicator(indicatorStyle, pageMargin, leftMargin, rightMargin, true);
        return this;
    }

    public BannerView setIndicatorEnabled(boolean val) {
        indicatorEnabled = val;
        return this;
    }

    public BannerView setLoop(boolean loop) {
        indicator.setLoop(loop);
        if (this.loop != loop) {
            // The adapter is notified so getCount switches between Integer.MAX_VALUE and
            // items.size(), then the pager moves to the same item's position in the new mode.
            int index = IndexUtils.wrapIndex(this.loop, viewPager.getCurrentItem(), items.size());
            this.loop = loop;
            int current = loop ? index + Integer.MAX_VALUE/2 : index;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(current);
            }
        }
        return this;
    }

    public BannerView setLeftMargin(int val) {
        leftMargin = val;
        applyIndicator(indicatorStyle, pageMargin, leftMargin, rightMargin, true);
        return this;
    }

    public BannerView setSelectedColor(int val) {
        indicator.setSelectedColor(val);
        return this;
    }

    public BannerView setUnSelectedColor(int val) {
        indicator.setUnSelectedColor(val);
        return this;
    }

    public BannerView setAutoPlayInterval(int val) {
        autoPlayInterval = val;
        startAutoScroll();
        return this;
    }

    /**
     * Cancel before posting so only one autoPlayRunnable is ever queued, whatever the number of
     * calls.
     */
    public void startAutoScroll() {
        removeCallbacks(autoPlayRunnable);
        postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoPlayRunnable);
    }

    /**
     * Repeating auto-play step. Each run advances one page the same way scrollRunnable does and
     * re-posts itself while autoPlay stays true, so turning autoPlay off ends the cycle at the
     * next run.
     */
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoPlay) {
                int current = viewPager.getCurrentItem() + 1;

                if (loop) {
                    if (current >= Integer.MAX_VALUE) {
                        viewPager.setCurrentItem(Integer.MAX_VALUE/2, false);
                    } else {
                        viewPager.setCurrentItem(current, true);
                    }
                    postDelayed(autoPlayRunnable, autoPlayInterval);
                    return;
                }

                if (current >= viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(0, false);
                    postDelayed(autoPlayRunnable, autoPlayInterval);
                }else{
                    viewPager.setCurrentItem(current, true);
                    postDelayed(autoPlayRunnable, autoPlayInterval);
                }
            }
        }
    };


    public void cancelScheduled() {
        removeCallbacks(scrollRunnable);
    }

    public BannerView setScaleFactor(float val) {
        scaleFactor = val;
        return this;
    }

    public BannerView setIndicatorStyle(String style) {
        indicatorStyle = style;
        applyIndicator(indicatorStyle, pageMargin, leftMargin, rightMargin, true);
        return this;
    }

    /**
     * Despite the name, this configures the pager. It first notifies the adapter, which rebuilds
     * every page because getItemPosition returns POSITION_NONE. The clipChildren argument is not
     * read: clipping is always turned off on both this view and the pager, so neighbouring pages
     * show in the side margins.
     */
    public void applyIndicator(
        final String style,
        final int margin,
        final int leftMargin,
        final int rightMargin,
        final boolean clipChildren) {
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();

        setClipChildren(false);
        viewPager.setClipChildren(false);

        viewPager.setPageMargin(margin);

        final ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager was added with FrameLayout.LayoutParams, which extend MarginLayoutParams. Each
        // side margin is the side value plus the page margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams margins = (MarginLayoutParams) params;
            margins.leftMargin = leftMargin + margin;
            margins.rightMargin = rightMargin + margin;
            viewPager.setLayoutParams(params);
        }

        if (TextUtils.equals(style, "linear")) {
            viewPager.setPageTransformer(false, new com.bytedance.sdk.commonsdk.biz.proguard.transformer.LinearPageTransformer());
        } else {
            viewPager.setPageTransformer(false, null);
        }

        // The float factor is truncated, so 2.7 gives an offscreen limit of 2.
        viewPager.setOffscreenPageLimit((int) scaleFactor);
    }

    public BannerView setIndicatorMargin(int val) {
        pageMargin = val;
        applyIndicator(
            indicatorStyle,
            pageMargin,
            leftMargin,
            rightMargin,
            true);
        return this;
    }

    public void resetPosition() {
        applyIndicator(
            indicatorStyle,
            pageMargin,
            leftMargin,
            rightMargin,
            true);

        if (pagerAdapter == null) {
            pagerAdapter = new LoopPagerAdapter();
            viewPager.addOnPageChangeListener(this);
            viewPager.setAdapter(pagerAdapter);
        }

        // An empty list also lands here, because 0 >= 0, and currentIndex becomes 0.
        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }

        // In loop mode paging starts from the middle of the virtual range.
        int current = loop ? currentIndex + Integer.MAX_VALUE/2 : currentIndex;
        viewPager.setCurrentItem(current, true);
    }

    /**
     * Same setup as resetPosition, plus an explicit selection callback in non-loop mode and the
     * start of auto play when it is enabled.
     */
    public void start() {
        applyIndicator(
            indicatorStyle,
            pageMargin,
            leftMargin,
            rightMargin,
            true
        );

        if (pagerAdapter == null) {
            pagerAdapter = new LoopPagerAdapter();
            viewPager.addOnPageChangeListener(this);
            viewPager.setAdapter(pagerAdapter);
        }
        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }

        int current = loop ? currentIndex + Integer.MAX_VALUE/2 : currentIndex;
        viewPager.setCurrentItem(current, true);

        // Calls the handler directly with the starting page, so the listener and indicator receive
        // it in non-loop mode.
        if (!loop) {
            onPageSelected(current);
        }

        if (autoPlay) {
            startAutoScroll();
        }
    }

    /**
     * Returns a blank View while items is empty. Otherwise it wraps the subclass view in a fresh
     * FrameLayout, with position passed in but not used.
     */
    public View wrapItemView(int position, int index) {

        if (items.size() == 0) {
            return new View(getContext());
        }

        View content = createItemView(index);
        FrameLayout wrapper = new FrameLayout(getContext());
        if (content instanceof ViewGroup)
            wrapper.setClipChildren(true);

        // A View can have only one parent, and a view the subclass reuses may still sit in an old
        // wrapper.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        wrapper.addView(content, lp);

        // Empty full-size view laid over the item view.
        View cover = new View(getContext());
        // Added after the content, so it covers the item view in drawing order.
        wrapper.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    /**
     * A null item is not added, but the adapter is still notified and the indicator is updated
     * when the adapter exists.
     */
    public BannerView<T> addItem(T item) {
        if (item != null) {
            items.add(item);
            if (indicatorEnabled)
                indicator.refresh();
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            indicator.updatePosition(currentIndex, viewPager.getCurrentItem());
        }
        return this;
    }

    /**
     * Serves the items list to the pager, either as a plain list or as a Integer.MAX_VALUE-long
     * cycle.
     */
    public class LoopPagerAdapter extends PagerAdapter {

        @Override
        public float getPageWidth(final int position) {
            // A scaleFactor of 0 or below falls back to full-width pages, which also keeps this
            // from dividing by zero.
            return scaleFactor <= 0 ? 1 : 1f / scaleFactor;
        }

        @Override
        public int getCount() {
            return loop ? Integer.MAX_VALUE : items.size();
        }

        /**
         * The wrapped view itself is the page key, which is why isViewFromObject compares by
         * identity and destroyItem can cast the key back to a View.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = IndexUtils.wrapIndex(loop, position, items.size());
            View content = wrapItemView(position, index);
            container.addView(content);
            return content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale, so each notifyDataSetChanged destroys and re-creates all
            // live pages through createItemView.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class InterceptViewPager extends ViewPager {

        public InterceptViewPager(Context context) {
            super(context);
        }

        /**
         * An IllegalArgumentException thrown by the pager's own handling is printed, and the event
         * is treated as not intercepted.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (interceptTouch) {
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (interceptTouch) {
                try {
                    return super.onTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    }


}
