/*
 * Delivers a reward item to the object returned by ig.ox, then passes the same item to ig.dq with
 * a 0 argument; nothing happens when ig.ox returns null.
 */
package com.bytedance.msdk.ox.p;

class ig$6$1$1 implements Runnable {

    public final ig$6$1 this$2;

    public final com.bytedance.msdk.api.ox.dq val$dq;

    public ig$6$1$1(ig$6$1 outerInstance, com.bytedance.msdk.api.ox.dq rewardItem) {
        this.this$2 = outerInstance;
        this.val$dq = rewardItem;
    }

    @Override
    public void run() {
        if (ig.ox(this.this$2.this$1.this$0) != null) {
            ig.ox(this.this$2.this$1.this$0).dq(this.val$dq);
            ig.dq(this.this$2.this$1.this$0, this.val$dq, 0);
        }
    }
}
