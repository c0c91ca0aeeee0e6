package com.bytedance.sdk.commonsdk.biz.proguard.model;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;

/**
 * A property as a shape model holds it; createAnimation makes the animation that draws it.
 */
public class AnimatableValue<A> {

    public final A value;

    public AnimatableValue(A value) {
        this.value = value;
    }

    public BaseKeyframeAnimation<A, A> createAnimation() {
        return new BaseKeyframeAnimation<>(value);
    }
}
