/*
 * Stand-in for the drama SDK's detail widget parameters (com.bytedance.sdk.djx, a closed content
 * service that cannot be had here): the drama, the episode to open (1-based) and the player
 * settings. The position in the episode, the group id and the entry point only matter to the real
 * player and its reports; the plain widget takes them and leaves them unused.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    // read by the stand-in's widget
    public final long id;
    public final int index;
    public final DJXDramaDetailConfig config;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    public DJXWidgetDramaDetailParams currentDuration(int duration) {
        return this;
    }

    public DJXWidgetDramaDetailParams fromGid(String groupId) {
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        return this;
    }

    public enum DJXDramaEnterFrom {
        SKIT_MIXED
    }
}
