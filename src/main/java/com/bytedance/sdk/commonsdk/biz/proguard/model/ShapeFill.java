/*
 * Holds a fill's settings unchanged after construction, and the getters return exactly what the
 * constructor received. Its startValue, opacity, fill rule, blur, spread, offset and dash pattern
 * match the arguments BaseShapeContent takes to set up its paint.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.graphics.Path;

/**
 * A fill: its colour and opacity (percent), the paint's starting colour, the fill rule, a blur
 * radius, a spread that widens the shape by that many pixels, and a dash pattern with its offset.
 */
public class ShapeFill {

    public final String name;
    public final boolean hidden;
    public final AnimatableColorValue color;
    public final AnimatableValue<Integer> opacity;
    /**
     * A property separate from color. BaseShapeContent sets its paint colour from a start value
     * and leaves the colour animation out of that.
     */
    public final AnimatableValue<Integer> startValue;
    /**
     * May be null. BaseShapeContent then keeps the path's own fill type.
     */
    public final Path.FillType fillRule;
    /**
     * BaseShapeContent applies blur and spread only when they are above zero, so zero or a
     * negative value turns each one off.
     */
    public final float blur;
    public final float spread;
    public final float offset;
    /**
     * The array itself is stored and handed out, so a change made through getDashPattern shows in
     * every later reader. BaseShapeContent uses it only when it has at least two entries.
     */
    public final float[] dashPattern;

    public ShapeFill(String name, boolean hidden, AnimatableColorValue color, AnimatableValue<Integer> opacity,
                     AnimatableValue<Integer> startValue, Path.FillType fillRule, float blur, float spread,
                     float offset, float[] dashPattern) {
        this.name = name;
        this.hidden = hidden;
        this.color = color;
        this.opacity = opacity;
        this.startValue = startValue;
        this.fillRule = fillRule;
        this.blur = blur;
        this.spread = spread;
        this.offset = offset;
        this.dashPattern = dashPattern;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public AnimatableValue<Integer> getOpacity() {
        return opacity;
    }

    public AnimatableValue<Integer> getStartValue() {
        return startValue;
    }

    public Path.FillType getFillRule() {
        return fillRule;
    }

    public float getBlur() {
        return blur;
    }

    public float getSpread() {
        return spread;
    }

    public float getOffset() {
        return offset;
    }

    public float[] getDashPattern() {
        return dashPattern;
    }
}
