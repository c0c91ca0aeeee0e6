/*
 * Holds one fixed ARGB colour for a shape.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation;

/**
 * An animated ARGB colour.
 */
public class ColorKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public ColorKeyframeAnimation(Integer color) {
        super(color);
    }

    public int getColor() {
        // Unboxes the value, so a null colour throws NullPointerException.
        return getValue();
    }
}
