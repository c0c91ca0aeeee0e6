package com.bytedance.sdk.commonsdk.biz.proguard.shape;

import java.util.List;

/**
 * Content of a shape group, told of the contents listed before and after it in the group.
 */
public interface Content {
  void setContents(List<PathContent> contentsBefore, List<PathContent> contentsAfter);
}
