/*
 * Reward callback that wraps each reported item in an ig$6$1$1 runnable and hands it to s.iw.ox.
 */
package com.bytedance.msdk.ox.p;

class ig$6$1 implements com.bytedance.msdk.core.admanager.reward.dq.d {

    public final ig$6 this$1;

    public ig$6$1(ig$6 outerInstance) {
        this.this$1 = outerInstance;
    }

    @Override
    public void dq(com.bytedance.msdk.api.ox.dq rewardItem) {
        com.bytedance.msdk.dq.s.iw.ox(new ig$6$1$1(this, rewardItem));
    }
}
