/*
 * Stand-in for com.cretin.www.wheelsruflibrary.view.WheelSurfView, the lucky-wheel view of a library
 * this build cannot have. Only what the app calls (written from its callers): the constructor the
 * layout dialog_lucky_wheel inflates, setRotateListener and startRotate. The wheel is drawn as equal
 * sectors with a plain label each; startRotate(position) turns it a few rounds and stops with that
 * sector at the top, then reports the sector's index and label to the listener.
 */
package com.cretin.www.wheelsruflibrary.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

public class WheelSurfView extends RelativeLayout {
    private static final String[] DESES = {"奖品1", "奖品2", "奖品3", "奖品4", "奖品5", "奖品6", "奖品7"};
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF7043};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView goImg;
    private RotateListener rotateListener;
    private boolean rotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        goImg = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(goImg, params);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
        if (rotateListener != null) rotateListener.onGoImageLoaded(goImg);
    }

    /** Turns the wheel and stops with sector {@code position} (0-based) under the pointer at the top. */
    public void startRotate(int position) {
        if (rotating) return;
        int index = Math.floorMod(position, DESES.length);
        float sector = 360f / DESES.length;
        float start = getRotation() % 360f;
        // sector i spans [i * sector, (i + 1) * sector) clockwise from the top; bring its middle to the top
        float end = 360f * 4 + (360f - (index * sector + sector / 2f));
        rotating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            setRotation((Float) animation.getAnimatedValue());
            if (rotateListener != null) rotateListener.onAnimationUpdate(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                if (rotateListener != null) rotateListener.onResult(index, DESES[index]);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float sector = 360f / DESES.length;
        paint.setTextSize(size / 14f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < DESES.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            // Canvas angles start at 3 o'clock; -90 puts sector 0 at the top
            canvas.drawArc(oval, -90 + i * sector, sector, true, paint);
            double middle = Math.toRadians(-90 + i * sector + sector / 2f);
            paint.setColor(Color.WHITE);
            canvas.drawText(DESES[i], oval.centerX() + (float) Math.cos(middle) * size / 3f,
                    oval.centerY() + (float) Math.sin(middle) * size / 3f, paint);
        }
    }
}
