package com.bytedance.msdk.ox.p;

class ig$6$2 implements Runnable {

    public final ig$6 this$1;

    public ig$6$2(ig$6 outerInstance) {
        this.this$1 = outerInstance;
    }

    @Override
    public void run() {
        // Neither rewarded nor closed before the delay ran out: deliver a default reward
        if (!ig$6.dq(this.this$1) && !ig$6.d(this.this$1)) {
            ig$6$2$1 rewardItem = new ig$6$2$1(this);
            this.this$1.this$0.dq(rewardItem);
            // Both paths clear every pending callback on p_3, so no delayed check stays queued.
            this.this$1.mn();
            return;
        }
        this.this$1.mn();
    }
}
