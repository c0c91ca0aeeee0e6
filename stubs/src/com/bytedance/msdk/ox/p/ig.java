/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk, closed, cannot be had here): types
 * the vendor fragments under src/main/java/com/bytedance/msdk/ox/p (ig$6*.java, reached by no
 * job of the app) reference; the outer class ig of those listener classes, with only the fields and
 * members they use. The ad it stands for is not a rewarded one and has no show listener, so the
 * fragments forward nothing.
 */
package com.bytedance.msdk.ox.p;

public class ig {
    // the ad being shown
    public Slot p_3;
    // its ad info
    public com.bytedance.msdk.api.dq.d iw_3;
    // its request id
    public String s_3;
    public boolean ox_3;

    private boolean rejected;
    private ShowListener listener;
    private final RewardHelper rewardHelper = new RewardHelper();

    /** The ad being shown, as the fragments read it. */
    public interface Slot {
        // network name
        String m();

        // ad slot id
        String b();

        // ad type
        int hf();

        String wi();

        String qz();

        int dk();

        boolean by();
    }

    /** The app's listener that the fragments forward to. */
    public interface ShowListener {
        void dq(com.bytedance.msdk.api.ox.dq rewardItem);

        void s_();

        void u_();

        void E_();

        void iw();

        void t_();
    }

    /** The reward side of the ad: this ad is not a rewarded one, so it keeps nothing. */
    public static class RewardHelper {
        public boolean dq() {
            return false;
        }

        public void dq(com.bytedance.msdk.core.admanager.reward.dq.d callback) {
        }

        public void dq(com.bytedance.msdk.api.dq.d adInfo, Slot slot) {
        }

        public void s() {
        }

        public void d() {
        }
    }

    // whether the show was rejected: the fragments then forward nothing more
    public boolean wp() {
        return rejected;
    }

    public void dq(boolean rejected) {
        this.rejected = rejected;
    }

    public void e() {
    }

    // hands a reward item to the listener
    public void dq(com.bytedance.msdk.api.ox.dq rewardItem) {
        if (listener != null) {
            listener.dq(rewardItem);
        }
    }

    public void ox(Slot slot) {
    }

    public void v_() {
    }

    public static ShowListener ox(ig ad) {
        return ad.listener;
    }

    public static RewardHelper p(ig ad) {
        return ad.rewardHelper;
    }

    public static boolean s(ig ad) {
        return false;
    }

    public static void dq(ig ad, com.bytedance.msdk.api.dq_2 error) {
    }

    public static void dq(ig ad, com.bytedance.msdk.api.ox.dq rewardItem, int source) {
    }
}
