package com.bytedance.sdk.commonsdk.biz.proguard.layer;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of shapes and the animations its contents registered with it.
 */
public class BaseLayer {

    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }
}
