/*
 * Path content that also reports its bounds under a parent matrix and draws itself with a given
 * alpha.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableContent extends PathContent {
  void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

  void drawShape(Canvas canvas, Matrix parentMatrix, int alpha);
}
