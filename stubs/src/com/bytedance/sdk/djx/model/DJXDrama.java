/*
 * Stand-in for the drama SDK's drama record (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here): the public fields that the app's data binding and screens read. index is the
 * episode to open: the last one watched, or 1.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public int total;
    public String coverImage;
    public int index;
    public long groupId;
}
