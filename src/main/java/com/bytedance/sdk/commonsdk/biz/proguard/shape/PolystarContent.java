/*
 * Builds the outline of an animated star or polygon as a Path, from keyframe animations for point
 * count, position, rotation, radii and roundness. The path is cached. onValueChanged, which is
 * fired by those animations and by collected trim paths, clears isPathValid and invalidates the
 * drawable, and the next getPath call rebuilds the geometry. Vertices are computed around the
 * origin with 0 degrees pointing up, and the path is then offset by the animated position. Only
 * trims of type SIMULTANEOUSLY that come before this shape are collected and applied through
 * pathMerger.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Path;
import android.graphics.PointF;

import com.bytedance.sdk.commonsdk.biz.proguard.drawable.LottieDrawable;
import com.bytedance.sdk.commonsdk.biz.proguard.model.PolystarShape;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ShapeTrimPath;

import java.util.List;

public class PolystarContent
    implements com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation.AnimationListener, Content, PathContent {
  public final Path path = new Path();
  public final String name;
  public final LottieDrawable drawable;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, PointF> positionAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> outerRoundnessAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> innerRoundnessAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> rotationAnimation;
  public final com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation<?, Float> pointsAnimation;
  public final PolystarShape.Type type;
  public final boolean reversed;
  public final boolean hidden;
  /**
   * False after any animated value changes. getPath rebuilds only while this is false.
   */
  public boolean isPathValid;

  public final MergePaths pathMerger = new MergePaths();

  /**
   * Inner radius and inner roundness exist only for STAR and are null for POLYGON. Each animation
   * is handed to the layer and reports changes back here.
   */
  public PolystarContent(
      LottieDrawable drawable,
      com.bytedance.sdk.commonsdk.biz.proguard.layer.BaseLayer layer,
      PolystarShape polystarShape) {
    this.drawable = drawable;
    name = polystarShape.getName();
    type = polystarShape.getType();
    hidden = polystarShape.isHidden();
    reversed = polystarShape.isReversed();
    pointsAnimation = polystarShape.getPoints().createAnimation();
    positionAnimation = polystarShape.getPosition().createAnimation();
    rotationAnimation = polystarShape.getRotation().createAnimation();
    outerRadiusAnimation = polystarShape.getOuterRadius().createAnimation();
    outerRoundnessAnimation = polystarShape.getOuterRoundness().createAnimation();
    if (type == PolystarShape.Type.STAR) {
      innerRadiusAnimation = polystarShape.getInnerRadius().createAnimation();
      innerRoundnessAnimation = polystarShape.getInnerRoundness().createAnimation();
    } else {
      innerRadiusAnimation = null;
      innerRoundnessAnimation = null;
    }

    layer.addAnimation(pointsAnimation);
    layer.addAnimation(positionAnimation);
    layer.addAnimation(rotationAnimation);
    layer.addAnimation(outerRadiusAnimation);
    layer.addAnimation(outerRoundnessAnimation);
    if (type == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadiusAnimation);
      layer.addAnimation(innerRoundnessAnimation);
    }

    pointsAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
    rotationAnimation.addUpdateListener(this);
    outerRadiusAnimation.addUpdateListener(this);
    outerRoundnessAnimation.addUpdateListener(this);
    if (type == PolystarShape.Type.STAR) {
      innerRadiusAnimation.addUpdateListener(this);
      innerRoundnessAnimation.addUpdateListener(this);
    }
  }

  @Override
  public void setContents(List<PathContent> contentsBefore, List<PathContent> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      PathContent content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          pathMerger.add(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  public final void invalidate() {
    isPathValid = false;
    drawable.invalidateSelf();
  }

  /**
   * Walks the star outline, alternating inner and outer radius every half point angle. With 5
   * points the step is 72 degrees, so the path starts at the top outer vertex and makes 10 moves
   * of 36 degrees: inner, outer and so on, ending back at the top. Only STAR calls this, so
   * innerRadiusAnimation is not null here.
   */
  public final void addStarPath() {
    final float points = pointsAnimation.getValue();
    double currentAngle = rotationAnimation == null ? 0f : rotationAnimation.getValue();
    // Offset the currentAngle by 90 degrees so that when rotation is 0, 0 degrees is up.
    currentAngle -= 90;
    currentAngle = Math.toRadians(currentAngle);
    float anglePerPoint = (float) (2 * Math.PI / points);
    if (reversed) {
      anglePerPoint *= -1;
    }
    float halfAnglePerPoint = anglePerPoint / 2f;
    // Fractional part of the point count: 5.5 points gives 0.5, and 5 gives 0.
    final float partialPointAmount = points - (int) points;
    if (partialPointAmount != 0) {
      // For 5.5 points the step is about 65.45 degrees. The start is turned by a further half step
      // times 0.5, about 16.36 degrees.
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }
    float outerRadius = outerRadiusAnimation.getValue();
    float innerRadius = innerRadiusAnimation.getValue();
    float innerRoundedness = 0f;
    if (innerRoundnessAnimation != null) {
      // Roundness is a percentage, so 50 becomes 0.5.
      innerRoundedness = innerRoundnessAnimation.getValue() / 100f;
    }
    float outerRoundedness = 0f;
    if (outerRoundnessAnimation != null) {
      outerRoundedness = outerRoundnessAnimation.getValue() / 100f;
    }
    float x;
    float y;
    float previousX;
    float previousY;
    float partialPointRadius = 0;

    if (partialPointAmount != 0) {
      // Start on the partial point, between the inner and the outer radius.
      partialPointRadius = innerRadius + (outerRadius - innerRadius) * partialPointAmount;
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
    }

    float dTheta = halfAnglePerPoint;
    // Don't render more point than in the original shape.
    double numPoints = Math.ceil(points) * 2;

    boolean outerVertex = false;

    for (int i = 0; i < numPoints; i++) {
      float r;
      if (outerVertex) {
        r = outerRadius;
      } else {
        r = innerRadius;
      }
      // For a partial star the step into the last vertex shrinks to anglePerPoint * fraction / 2,
      // and that vertex uses partialPointRadius instead of the full radius.
      if (partialPointRadius != 0 && i == numPoints - 2) {
        dTheta = anglePerPoint * partialPointAmount / 2f;
      }
      if (partialPointRadius != 0 && i == numPoints - 1) {
        r = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (r * Math.cos(currentAngle));
      y = (float) (r * Math.sin(currentAngle));

      if (innerRoundedness != 0 || outerRoundedness != 0) {
        // Use the angle to get the tangent.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // When the new vertex is outer the previous one was inner, so each control point takes the
        // roundness and radius of its own end of the segment.
        float cp1Roundedness =
            outerVertex ? innerRoundedness : outerRoundedness;
        float cp2Roundedness =
            outerVertex ? outerRoundedness : innerRoundedness;
        float cp1Radius = outerVertex ? innerRadius : outerRadius;
        float cp2Radius = outerVertex ? outerRadius : innerRadius;

        float cp1x = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
        float cp1y = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
        float cp2x = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
        float cp2y = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;
        // The first and the last tangent control points are scaled by the partial point.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPoints - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }
        path.cubicTo(
            previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y,
            x,
            y);
      } else {
        path.lineTo(x, y);
      }

      currentAngle += dTheta;
      outerVertex = !outerVertex;
    }

    // Finally, set the position.

    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);

    path.close();
  }

  /**
   * Polygon outline with floor(points) vertices on a single radius. With 5 points each step is 72
   * degrees: moveTo the top vertex, then 5 edges that end back on it. A value of 5.7 also gives 5.
   */
  public final void addPolygonPath() {
    int points = (int) Math.floor(pointsAnimation.getValue());
    double currentAngle = rotationAnimation == null ? 0f : rotationAnimation.getValue();
    // adjust the currentAngle so that when rotation is 0 the starting point is up instead of to
    // the right.
    currentAngle -= 90;
    currentAngle = Math.toRadians(currentAngle);
    float anglePerPoint = (float) (2 * Math.PI / points);
    float outerRoundedness = outerRoundnessAnimation.getValue() / 100f;
    float radius = outerRadiusAnimation.getValue();
    float x;
    float y;
    float previousX;
    float previousY;

    x = (float) (radius * Math.cos(currentAngle));
    y = (float) (radius * Math.sin(currentAngle));

    path.moveTo(x, y);
    currentAngle += anglePerPoint;
    int numPoints = (int) Math.ceil(points);
    for (int i = 0; i < numPoints; i++) {
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (outerRoundedness != 0) {
        // Use the angle to get the tangent.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);
        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // Control point length is radius times roundness times 0.25 along each vertex tangent, and
        // the same roundness applies at both ends.
        float cp1x = radius * outerRoundedness * 0.25f * cp1Dx;
        float cp1y = radius * outerRoundedness * 0.25f * cp1Dy;
        float cp2x = radius * outerRoundedness * 0.25f * cp2Dx;
        float cp2y = radius * outerRoundedness * 0.25f * cp2Dy;
        path.cubicTo(
            previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y,
            x,
            y);
      } else {
        path.lineTo(x, y);
      }

      currentAngle += anglePerPoint;
    }

    // Finally, set the position.

    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);

    path.close();
  }

  /**
   * Returns the cached path while it is valid. A hidden shape is cached as an empty path, so it is
   * not rebuilt until a value changes.
   */
  @Override
  public Path getPath() {
    if (isPathValid) {
      return path;
    }

    path.reset();

    if (hidden) {
      isPathValid = true;
      return path;
    }

    switch (type) {
      case STAR:
        addStarPath();
        break;
      case POLYGON:
        addPolygonPath();
        break;
    }

    path.close();

    // The finished outline is passed to pathMerger together with the simultaneous trims collected
    // in setContents.
    pathMerger.applyTo(path);

    isPathValid = true;
    return path;
  }
}
