/*
 * Stand-in for the rotate listener of com.cretin.www's lucky-wheel library, which this build cannot
 * have: the three callbacks the app's lucky-wheel dialog implements (written from that caller).
 */
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void onAnimationUpdate(ValueAnimator valueAnimator);

    void onGoImageLoaded(ImageView goImg);

    void onResult(int position, String des);
}
