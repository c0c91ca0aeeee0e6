/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the callback that receives a reward item.
 */
package com.bytedance.msdk.core.admanager.reward.dq;

public interface d {
    void dq(com.bytedance.msdk.api.ox.dq rewardItem);
}
