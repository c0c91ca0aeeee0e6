package com.bytedance.sdk.commonsdk.biz.proguard.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated property of a shape, here holding one fixed value (there are no keyframes to move
 * through, so the listeners are kept but never told of a change). K is the keyframe type, A the
 * value type.
 */
public class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final A value;

    public BaseKeyframeAnimation(A value) {
        this.value = value;
    }

    public A getValue() {
        return value;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }
}
