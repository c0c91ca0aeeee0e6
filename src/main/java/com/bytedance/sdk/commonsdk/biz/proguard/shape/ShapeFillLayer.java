/*
 * Fills a shape with an animated colour. The start value, opacity, fill rule and stroke-like
 * settings go to BaseShapeContent. This class registers its own colour animation with the layer
 * and listens to it, so colour changes trigger a redraw. On each draw it writes the current colour
 * and optional colour filter into the shared paint and then lets the base class draw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.ColorKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.drawable.LottieDrawable;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ShapeFill;

public class ShapeFillLayer extends BaseShapeContent {
  public final String shapeName;
  public final boolean hidden;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  /**
   * Not final and starts as null. The filter is applied only once something assigns this
   * animation.
   */
  public com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.layer.BaseLayer parentLayer;

  public ShapeFillLayer(final LottieDrawable lottieDrawable, com.bytedance.sdk.commonsdk.biz.proguard.layer.BaseLayer layer, ShapeFill fill) {
    super(lottieDrawable, layer, fill.getStartValue().createAnimation(), fill.getOpacity().createAnimation(),
        fill.getFillRule(), fill.getBlur(), fill.getSpread(), fill.getOffset(),
        fill.getDashPattern());
    this.parentLayer = layer;
    shapeName = fill.getName();
    hidden = fill.isHidden();
    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public void drawShape(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden fill draws nothing and leaves the paint untouched.
    if (hidden) {
      return;
    }

    // The cast assumes the colour value's createAnimation returns a ColorKeyframeAnimation.
    paint.setColor(((ColorKeyframeAnimation) colorAnimation).getColor());
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    super.drawShape(canvas, parentMatrix, parentAlpha);
  }
}
