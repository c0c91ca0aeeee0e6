/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the shown ad's info.
 */
package com.bytedance.msdk.api.dq;

public interface d {
    // read as the reward amount
    float n();

    // read as the reward name
    String bl();

    String k();
}
