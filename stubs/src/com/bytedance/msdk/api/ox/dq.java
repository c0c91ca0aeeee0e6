/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; a reward item.
 */
package com.bytedance.msdk.api.ox;

import java.util.Map;

public interface dq {
    // extra values
    Map<String, Object> p();

    // amount
    float d();

    // name
    String ox();

    // whether the reward is verified
    boolean dq();
}
