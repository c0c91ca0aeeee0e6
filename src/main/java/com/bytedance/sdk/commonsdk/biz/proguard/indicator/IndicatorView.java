package com.bytedance.sdk.commonsdk.biz.proguard.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.banner2.BannerView;
import com.bytedance.sdk.commonsdk.biz.proguard.banner2.IndexUtils;

/**
 * A row of dots along the bottom of the banner it is added to, one for each of the banner's items;
 * the dot of the current item takes the selected colour.
 */
public class IndicatorView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int count;
    public int position;
    public boolean loop = true;
    public int selectedColor = Color.WHITE;
    public int unSelectedColor = Color.GRAY;

    public IndicatorView(Context context) {
        super(context);
    }

    // the raw pager position; in loop mode it is wrapped to an item index
    public void setCurrentPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    // counts the banner's items again
    public void refresh() {
        count = getParent() instanceof BannerView ? ((BannerView<?>) getParent()).items.size() : 0;
        invalidate();
    }

    // currentIndex is the banner's start index; the pager position decides the dot
    public void updatePosition(int currentIndex, int pagerPosition) {
        setCurrentPosition(pagerPosition);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float width = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() - 10 * density - radius;
        int selected = IndexUtils.wrapIndex(loop, position, count);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unSelectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
