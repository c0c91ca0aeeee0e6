/*
 * The constructor sets up the paint once, registers the opacity animation with the layer, and
 * listens to it, so each opacity change invalidates the drawable. setContents keeps the contents
 * that follow it in the group, and getPath merges their paths into one reused Path. computeBounds
 * and drawShape each transform a copy of that path. drawShape scales the parent alpha by the
 * current opacity before drawing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.drawable.LottieDrawable;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints the paths listed after it in its group: the paint starts in startValue's colour, takes the
 * opacity (percent) on top of the parent's alpha, a blur above 0, a spread above 0 (the shape
 * widened by that many pixels) and a dash pattern from its offset.
 */
public abstract class BaseShapeContent
    implements DrawableContent, Content, BaseKeyframeAnimation.AnimationListener {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Path path = new Path();
  public final List<PathContent> paths = new ArrayList<>();
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
  public final Path.FillType fillRule;

  public BaseShapeContent(
      LottieDrawable drawable,
      BaseLayer layer,
      BaseKeyframeAnimation<?, Integer> startValue,
      BaseKeyframeAnimation<?, Integer> opacity,
      Path.FillType fillRule,
      float blur,
      float spread,
      float offset,
      float[] dashPattern) {
    this.drawable = drawable;
    this.opacityAnimation = opacity;
    this.fillRule = fillRule;
    paint.setStyle(Paint.Style.FILL);
    // The start colour is read only here, so later changes to that animation do not recolour this
    // paint.
    paint.setColor(startValue.getValue());
    if (blur > 0) {
      paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
    }
    if (spread > 0) {
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      // A stroke straddles the outline, so twice the spread widens the shape by spread pixels on
      // each side. For example, a spread of 3 gives a 6-pixel stroke.
      paint.setStrokeWidth(2 * spread);
    }
    // Android's DashPathEffect requires at least two intervals, so a shorter pattern is ignored.
    if (dashPattern != null && dashPattern.length >= 2) {
      paint.setPathEffect(new DashPathEffect(dashPattern, offset));
    }
    layer.addAnimation(opacity);
    // With this listener, each opacity change reaches onValueChanged and redraws the drawable.
    opacity.addUpdateListener(this);
  }

  @Override
  public void setContents(List<PathContent> contentsBefore, List<PathContent> contentsAfter) {
    // The list is replaced rather than extended, and contentsBefore is ignored.
    paths.clear();
    paths.addAll(contentsAfter);
  }

  @Override
  public Path getPath() {
    // The same Path object is reset and returned on every call, so callers copy it before
    // transforming it or keeping it.
    path.reset();
    for (PathContent content : paths) {
      path.addPath(content.getPath());
    }
    if (fillRule != null) {
      path.setFillType(fillRule);
    }
    return path;
  }

  @Override
  public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    Path bounds = new Path(getPath());
    if (applyParents) {
      bounds.transform(parentMatrix);
    }
    bounds.computeBounds(outBounds, false);
  }

  @Override
  public void drawShape(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // With a parent alpha of 255 and an opacity of 50, the product 127.5 rounds to 128. The clamp
    // below keeps opacities above 100 or below 0 within 0 to 255.
    int alpha = Math.round(parentAlpha * opacityAnimation.getValue() / 100f);
    paint.setAlpha(Math.max(0, Math.min(255, alpha)));
    Path drawn = new Path(getPath());
    // The copy is transformed so the shared path stays in its own coordinates for the next call.
    drawn.transform(parentMatrix);
    canvas.drawPath(drawn, paint);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }
}
