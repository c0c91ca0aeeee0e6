/*
 * Draws a spinner of twelve capsule-shaped dashes around the center of the bounds, each 30 degrees
 * apart with rising alpha, and rotates the whole ring in 30-degree steps. A repeating
 * ValueAnimator drives the rotation through onAnimationUpdate, which triggers a redraw; start and
 * stop attach and detach that listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends BaseSpinnerDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public ValueAnimator animator;
    public Path dashPath = new Path();

    public LoadingSpinnerDrawable() {
        // Runs from 30 to 3600 over 10 s with linear timing, about ten turns, so the ring advances
        // roughly twelve 30-degree steps per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Dash size scales with width. For example, width 220 gives baseSize 10: circles of radius
        // 10 at x 210 and 170 joined by a 20-high rect form a capsule from x 160 to 220, rebuilt
        // only on resize.
        float baseSize = Math.max(1.f, width / 22.f);
        if (lastWidth != width || lastHeight != height) {
            dashPath.reset();
            dashPath.addCircle(width - baseSize, height / 2.f, baseSize, Path.Direction.CW);
            dashPath.addRect(width - baseSize * 5.f, height / 2.f - baseSize, width - baseSize, height / 2.f + baseSize, Path.Direction.CW);
            dashPath.addCircle(width - baseSize * 5.f, height / 2.f, baseSize, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // save and restore keep the rotations from accumulating on the caller's canvas.
        canvas.save();
        canvas.rotate(rotation, width / 2.f, height / 2.f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 0x55 for the first dash and rises by 0x11 for each one after it.
            paint.setAlpha((i + 5) * 0x11);
            canvas.rotate(360.f / 12.f, width / 2.f, height / 2.f);
            canvas.drawPath(dashPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to a multiple of 30; for example, 47 becomes 30.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // Checking isRunning first avoids registering this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
