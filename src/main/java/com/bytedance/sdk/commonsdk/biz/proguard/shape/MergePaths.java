package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths that act on a shape together, applied in the order they were added.
 */
public class MergePaths {
  public final List<TrimPathContent> trimPaths = new ArrayList<>();

  public void add(TrimPathContent trimPath) {
    trimPaths.add(trimPath);
  }

  public void applyTo(Path path) {
    for (TrimPathContent trimPath : trimPaths) {
      trimPath.applyTrim(path);
    }
  }
}
