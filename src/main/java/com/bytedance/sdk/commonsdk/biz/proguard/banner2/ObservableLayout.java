/*
 * A banner view over ActionTarget items that passes its view lifecycle on to an optional
 * LayoutCallback. Item views come from the items list by page index. Attach, detach, size and
 * focus events each run the base implementation and then notify the callback. Layout notifies the
 * callback both before and after the base pass. Measure lets the callback supply the specs given
 * to the base class and then calls afterMeasure. Every hook skips the callback while listener is
 * null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.banner2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;
import com.bytedance.sdk.commonsdk.biz.proguard.listener.LayoutCallback;

/**
 * 可观察的轮播布局
 */
public class ObservableLayout extends BannerView<ActionTarget> {
    /**
     * Public, so it can be set directly as well as through setListener; null turns every callback
     * off.
     */
    public LayoutCallback listener;


    public void setListener(LayoutCallback listener) {
        this.listener = listener;
    }

    public ObservableLayout(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int pageIndex) {
        // pageIndex is used on items as it stands, so it must already be a real index and not a
        // looping position; no new view is built here.
        return items.get(pageIndex).getView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (listener != null) {
            listener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (listener != null) {
            listener.onDetached();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (listener != null) {
            // beforeLayout fires ahead of the base layout pass and onLayout after it, with this
            // view's bounds.
            listener.beforeLayout();
        }
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            listener.onLayout(left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listener != null) {
            // the callback may replace the measure specs
            int[] measureSpecs = listener.measure(widthMeasureSpec, heightMeasureSpec);
            // The callback must return at least two specs, width first; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            super.onMeasure(measureSpecs[0], measureSpecs[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // afterMeasure runs in both branches, once the base measure has finished.
        if (listener != null) {
            listener.afterMeasure();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(w,h,oldw,oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (listener != null) {
            listener.onWindowFocusChanged(hasFocus);
        }
    }
}
