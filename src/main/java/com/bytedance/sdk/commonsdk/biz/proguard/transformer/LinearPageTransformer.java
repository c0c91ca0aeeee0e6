package com.bytedance.sdk.commonsdk.biz.proguard.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The "linear" banner style: pages shrink in step with their distance from the centre, down to
 * 85 % one page away.
 */
public class LinearPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - (1 - MIN_SCALE) * Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
