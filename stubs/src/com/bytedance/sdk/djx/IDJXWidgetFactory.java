/*
 * Stand-in for the drama SDK's widget factory (com.bytedance.sdk.djx, a closed content service and
 * player that cannot be had here): makes the drama detail widget.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public interface IDJXWidgetFactory {

    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);
}
