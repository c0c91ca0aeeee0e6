package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Path;

import com.bytedance.sdk.commonsdk.biz.proguard.animation.BaseKeyframeAnimation;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ShapeTrimPath;

/**
 * A trim path in a shape group: it cuts the paths it applies to down to the part it keeps.
 */
public interface TrimPathContent extends PathContent {
  ShapeTrimPath.Type getType();

  void addListener(BaseKeyframeAnimation.AnimationListener listener);

  // cuts the given path down, in place
  void applyTrim(Path path);
}
