/*
 * Receives the ad callbacks for one ig instance, passes each to the object returned by ig.ox and
 * to the helper from ig.p, and reports it through s.iw. Showing (D_) arms a main-looper timer
 * whose ig$6$2 check delivers a default reward unless a reward or close has set its flag first.
 * When fw.dq() holds and p_3's source name equals a fixed string, several callbacks first check
 * the current stack with fw.d; a failed check is only reported and the callback returns. In that
 * mode, notifications are also skipped while ig's wp() is true.
 */
package com.bytedance.msdk.ox.p;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.dq_2;
import com.bytedance.msdk.ia.fw;
import com.bytedance.msdk.ia.r;

class ig$6 implements com.bytedance.msdk.dq.d.d {

    public final ig this$0;

    // Set once the ad has been closed
    private volatile boolean d;

    // Set once the reward has been granted
    private volatile boolean ox_3;

    /**
     * Bound to the main looper, so the fallback check runs on the main thread, and mn() clears
     * only what was posted through this handler.
     */
    private final Handler p_3;

    public ig$6(ig outerInstance) {
        this.this$0 = outerInstance;
        this.d = false;
        this.ox_3 = false;
        this.p_3 = new Handler(Looper.getMainLooper());
    }

    /**
     * The static accessors let ig$6$2 read the private flags. Both flags are volatile, so the
     * timer on the main thread sees a write made on another thread.
     */
    public static boolean d(ig$6 listener) {
        return listener.d;
    }

    public static boolean dq(ig$6 listener) {
        return listener.ox_3;
    }

    // Schedules the fallback reward check after the configured delay
    private void ia() {
        // postDelayed reads the value from jy().ia() as milliseconds. Each call posts one more
        // check.
        this.p_3.postDelayed(new ig$6$2(this), com.bytedance.msdk.mn.dq.dq.jy().ia());
    }

    public void mn() {
        // A null token removes every pending runnable and message of this handler, which cancels
        // all armed checks at once.
        this.p_3.removeCallbacksAndMessages(null);
    }

    @Override
    public void dq(@NonNull com.bytedance.msdk.api.ox.dq rewardItem) {}

    @Override
    public void o_() {
        String showTrace;
        if (fw.dq()) {
            if (this.this$0.p_3 != null && "pangle".equals(this.this$0.p_3.m())) {
                // A failed stack check reports event code 5 with a trace and returns before both
                // the listener call and the final report.
                if (!fw.d(Thread.currentThread().getStackTrace())) {
                    String trace = r.dq(Thread.currentThread().getStackTrace());
                    com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 5, 1, 0, trace);
                    return;
                }
                // showTrace is attached to the final report only when fw.iw() allows it. Every
                // other branch leaves it null.
                if (fw.iw()) {
                    showTrace = r.dq(Thread.currentThread().getStackTrace());
                } else {
                    showTrace = null;
                }
            } else {
                showTrace = null;
            }
            // In checked mode, s_ is skipped while wp() is true. Outside that mode, it runs
            // whenever ig.ox is non-null.
            if (!this.this$0.wp() && ig.ox(this.this$0) != null) {
                ig.ox(this.this$0).s_();
            }
        } else {
            if (ig.ox(this.this$0) != null) {
                ig.ox(this.this$0).s_();
            }
            showTrace = null;
        }

        long startTime = System.currentTimeMillis();
        String traceInfo = null;
        long traceCost = -1L;
        // traceCost is the time r.d took to format the stack. It stays -1, with traceInfo null,
        // when r.dq rejects p_3.
        if (r.dq(this.this$0.p_3)) {
            traceInfo = r.d(Thread.currentThread().getStackTrace());
            traceCost = System.currentTimeMillis() - startTime;
        }

        com.bytedance.msdk.core.d.dq.s(this.this$0.s_3);
        // The last argument is false for a null p_3, so by() is called only on a non-null p_3.
        com.bytedance.msdk.s.iw.d(this.this$0.p_3, this.this$0.iw_3, 0, traceInfo, traceCost, showTrace, this.this$0.p_3 != null && this.this$0.p_3.by());
    }

    @Override
    public void q_() {
        if (fw.dq()) {
            if (this.this$0.p_3 != null && "pangle".equals(this.this$0.p_3.m())) {
                if (!fw.d(Thread.currentThread().getStackTrace())) {
                    String trace = r.dq(Thread.currentThread().getStackTrace());
                    com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 1, 1, 0, trace);
                    return;
                }
                // A passing check is also reported, with a 0 flag and no trace.
                com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 1, 0, 0, null);
            }
            if (!this.this$0.wp()) {
                // e() runs before the helper and the listener. The helper's s() is called only
                // when its dq() is true.
                this.this$0.e();
                if (ig.p(this.this$0).dq()) {
                    ig.p(this.this$0).s();
                }
                if (ig.ox(this.this$0) != null) {
                    ig.ox(this.this$0).u_();
                }
            }
            return;
        }

        // Outside checked mode, the same steps run with no wp() gate.
        this.this$0.e();
        if (ig.p(this.this$0).dq()) {
            ig.p(this.this$0).s();
        }
        if (ig.ox(this.this$0) != null) {
            ig.ox(this.this$0).u_();
        }
    }

    @Override
    public void b_(@NonNull dq_2 error) {
        long startTime = System.currentTimeMillis();
        String traceInfo;
        long traceCost;
        if (r.dq(this.this$0.p_3)) {
            traceInfo = r.d(Thread.currentThread().getStackTrace());
            traceCost = System.currentTimeMillis() - startTime;
        } else {
            traceInfo = null;
            traceCost = -1L;
        }

        // There is no stack check or wp() gate here, so every error is reported and then handed to
        // ig.dq.
        com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, error, 1, 0, traceInfo, traceCost);
        ig.dq(this.this$0, error);
    }

    @Override
    public void D_() {
        // The timer is armed first, so it is pending on every path, including the early return
        // after a failed stack check.
        ia();
        String showTrace;
        if (fw.dq()) {
            if (this.this$0.p_3 != null && "pangle".equals(this.this$0.p_3.m())) {
                if (!fw.d(Thread.currentThread().getStackTrace())) {
                    // A failed check passes true to ig.dq, reports error 40063 and forwards it the
                    // way b_ does, skipping E_ and all later bookkeeping.
                    this.this$0.dq(true);
                    dq_2 error = new dq_2(40063, dq_2.dq(40063));
                    String trace = r.dq(Thread.currentThread().getStackTrace());
                    com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, error, 1, 0, null, 0L, trace);
                    ig.dq(this.this$0, error);
                    return;
                }
                if (fw.s()) {
                    showTrace = r.dq(Thread.currentThread().getStackTrace());
                } else {
                    showTrace = null;
                }
            } else {
                showTrace = null;
            }
        } else {
            showTrace = null;
        }

        if (ig.ox(this.this$0) != null) {
            ig.ox(this.this$0).E_();
        }

        if (ig.p(this.this$0).dq()) {
            // The reward callback is registered before the helper's dq(iw_3, p_3) call, so rewards
            // the helper reports from then on reach ig$6$1.
            ig.p(this.this$0).dq(new ig$6$1(this));
            ig.p(this.this$0).dq(this.this$0.iw_3, this.this$0.p_3);
        }

        StringBuilder stringBuilder = new StringBuilder("");
        // If s_3 is a null reference, appending it yields the text "null".
        stringBuilder.append(this.this$0.s_3);
        com.bytedance.msdk.core.kk.mp.dq().mn(stringBuilder.toString());
        if (this.this$0.p_3 != null) {
            com.bytedance.msdk.dq.s.ox.dq("TTMediationSDK", com.bytedance.msdk.dq.s.s.dq(this.this$0.s_3, "show_listen") + "adSlotId：" + this.this$0.p_3.b() + "，广告类型：" + com.bytedance.msdk.d.dq.dq(this.this$0.p_3.hf()));
            com.bytedance.msdk.core.kk.no.dq().d(this.this$0.s_3, this.this$0.p_3.b());
        }

        // This ox_3 is ig's own field, not this listener's reward flag of the same name.
        this.this$0.dq(this.this$0.ox_3);
        this.this$0.ox(this.this$0.p_3);
        if (this.this$0.p_3 != null)
            com.bytedance.msdk.core.ox.ox.dq(this.this$0.p_3.wi(), this.this$0.s_3, this.this$0.p_3.b());
        long startTime = System.currentTimeMillis();
        long traceCost = -1L;
        String traceInfo = null;
        if (r.dq(this.this$0.p_3)) {
            traceInfo = r.d(Thread.currentThread().getStackTrace());
            traceCost = System.currentTimeMillis() - startTime;
        }

        // Unlike the report in o_, the last argument here is always false.
        com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 0, traceInfo, traceCost, showTrace, false);
        com.bytedance.msdk.core.d.dq.mn(this.this$0.s_3);
        com.bytedance.msdk.core.d.dq.ox(this.this$0.s_3);
        if (this.this$0.p_3 != null)
            com.bytedance.msdk.core.o.p.dq(1, this.this$0.iw_3.k(), this.this$0.p_3.qz(), this.this$0.p_3.dk());
        com.bytedance.msdk.core.mn.mn.dq(this.this$0.s_3, this.this$0.p_3);
    }

    @Override
    public void iw() {
        // The timer is cancelled and d is set before the stack check, so a close that is then
        // suppressed still stops the default reward.
        mn();
        this.d = true;
        if (fw.dq()) {
            if (this.this$0.p_3 != null && "pangle".equals(this.this$0.p_3.m())) {
                if (!fw.d(Thread.currentThread().getStackTrace())) {
                    String trace = r.dq(Thread.currentThread().getStackTrace());
                    com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 3, 1, 0, trace);
                    return;
                }
                com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 3, 0, 0, null);
            }
            if (!this.this$0.wp()) {
                this.this$0.e();
                if (ig.p(this.this$0).dq())
                    ig.p(this.this$0).d();

                if (ig.ox(this.this$0) != null) {
                    ig.ox(this.this$0).iw();
                }
            }
            return;
        }

        this.this$0.e();
        if (ig.p(this.this$0).dq())
            ig.p(this.this$0).d();

        if (ig.ox(this.this$0) != null) {
            ig.ox(this.this$0).iw();
        }
    }

    @Override
    public void p_() {
        mn();
        // Same order as iw: cancel first, then set ox_3, so ig$6$2 cannot add a default reward
        // after a real one.
        this.ox_3 = true;
        if (fw.dq()) {
            if (this.this$0.p_3 != null && "pangle".equals(this.this$0.p_3.m())) {
                if (!fw.d(Thread.currentThread().getStackTrace())) {
                    String trace = r.dq(Thread.currentThread().getStackTrace());
                    com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 2, 1, 0, trace);
                    return;
                }
                com.bytedance.msdk.s.iw.dq(this.this$0.p_3, this.this$0.iw_3, 2, 0, 0, null);
            }
            if (!this.this$0.wp()) {
                this.this$0.e();
                // t_ is also skipped while ig.s returns true.
                if (!ig.s(this.this$0) && ig.ox(this.this$0) != null)
                    ig.ox(this.this$0).t_();
            }
            return;
        }

        this.this$0.e();
        if (!ig.s(this.this$0) && ig.ox(this.this$0) != null)
            ig.ox(this.this$0).t_();
    }

    @Override
    public void r_() {
        // Passes straight to ig.v_, with no stack check and no report.
        this.this$0.v_();
    }
}
