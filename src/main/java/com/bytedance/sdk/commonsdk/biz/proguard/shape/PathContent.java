package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import android.graphics.Path;

/**
 * Content that yields a path.
 */
public interface PathContent {
  Path getPath();
}
