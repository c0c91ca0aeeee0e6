/*
 * Abstract Drawable base that owns one fill Paint for subclasses to draw with, defaulting to
 * anti-aliased opaque gray. Color, alpha and color-filter calls all go to that paint.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseSpinnerDrawable extends Drawable {
    public Paint paint;

    public BaseSpinnerDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported translucent whatever the paint's current alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
