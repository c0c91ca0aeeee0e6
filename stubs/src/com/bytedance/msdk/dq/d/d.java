/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the show listener that ig$6 implements.
 */
package com.bytedance.msdk.dq.d;

public interface d {
    void dq(com.bytedance.msdk.api.ox.dq rewardItem);

    void o_();

    void q_();

    // show failed
    void b_(com.bytedance.msdk.api.dq_2 error);

    // shown
    void D_();

    // closed
    void iw();

    // rewarded
    void p_();

    void r_();
}
