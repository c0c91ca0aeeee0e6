/*
 * Holds the shape's data unchanged after construction: a type that tells a star from a polygon,
 * and seven animatable properties. Each property is an AnimatableValue, so a renderer gets its
 * animation by calling createAnimation on it. Two plain flags, hidden and reversed, complete the
 * shape. The getters return exactly the objects passed to the constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.graphics.PointF;

/**
 * A star or polygon: points, position, rotation (degrees), radii and roundness (percent). The inner
 * radius and inner roundness belong to stars only and may be null for a polygon.
 */
public class PolystarShape {

    public enum Type {
        STAR, POLYGON
    }

    public final String name;
    public final Type type;
    /**
     * The point count is stored as a Float, and nothing here rounds it to a whole number.
     */
    public final AnimatableValue<Float> points;
    public final AnimatableValue<PointF> position;
    public final AnimatableValue<Float> rotation;
    public final AnimatableValue<Float> innerRadius;
    public final AnimatableValue<Float> outerRadius;
    public final AnimatableValue<Float> innerRoundness;
    public final AnimatableValue<Float> outerRoundness;
    /**
     * Unlike the other properties, these two flags are fixed at construction and cannot be
     * animated.
     */
    public final boolean hidden;
    public final boolean reversed;

    /**
     * No argument is checked. A null innerRadius or innerRoundness is stored and returned as it
     * is, so callers must test for null before calling createAnimation.
     */
    public PolystarShape(String name, Type type, AnimatableValue<Float> points, AnimatableValue<PointF> position,
                         AnimatableValue<Float> rotation, AnimatableValue<Float> innerRadius,
                         AnimatableValue<Float> outerRadius, AnimatableValue<Float> innerRoundness,
                         AnimatableValue<Float> outerRoundness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public AnimatableValue<Float> getPoints() {
        return points;
    }

    public AnimatableValue<PointF> getPosition() {
        return position;
    }

    public AnimatableValue<Float> getRotation() {
        return rotation;
    }

    public AnimatableValue<Float> getInnerRadius() {
        return innerRadius;
    }

    public AnimatableValue<Float> getOuterRadius() {
        return outerRadius;
    }

    public AnimatableValue<Float> getInnerRoundness() {
        return innerRoundness;
    }

    public AnimatableValue<Float> getOuterRoundness() {
        return outerRoundness;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReversed() {
        return reversed;
    }
}
