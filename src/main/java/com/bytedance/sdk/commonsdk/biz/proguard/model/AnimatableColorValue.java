/*
 * A colour property stored as an Integer. Its createAnimation returns a ColorKeyframeAnimation
 * built from that colour in place of the base keyframe animation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.ColorKeyframeAnimation;

public class AnimatableColorValue extends AnimatableValue<Integer> {

    public AnimatableColorValue(Integer color) {
        super(color);
    }

    @Override
    public ColorKeyframeAnimation createAnimation() {
        return new ColorKeyframeAnimation(value);
    }
}
