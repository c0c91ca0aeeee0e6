/*
 * Fires the listener on a timer posted to the main looper. handle reads the loop count and
 * interval from params and posts the first tick after interval milliseconds. Each tick dispatches,
 * decrements the remaining count, and re-posts itself while ticks remain or looping is unbounded.
 * Ticks arrive through the DelayHandler built with this action as its callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.commonsdk.biz.proguard.i5.DelayHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.i5.ParseUtils;

public class TimerAction extends ActionBase implements DelayHandler.MessageCallback {

    public int loopCount;

    /**
     * Delay between ticks in milliseconds, as passed to sendEmptyMessageDelayed.
     */
    public int interval;

    public Handler handler;

    /**
     * Ticks still to fire, or a negative value for endless repeats.
     */
    public int remaining;

    public TimerAction(Context context) {
        super(context);
        interval = 0;
        handler = new DelayHandler(Looper.getMainLooper(), this);
        remaining = 0;
    }

    @Override
    public boolean handle(Object... obj) {
        // Without params the interval stays 0 and remaining stays 0, so one tick fires at once:
        // remaining goes 0 to -1, and interval 0 stops the chain.
        if (params != null) {
            loopCount = ParseUtils.parseInt(params.get("loop"), 0);
            // a non-positive loop count repeats without end
            if (loopCount <= 0) {
                remaining = -1;
            } else {
                remaining = loopCount;
            }
            interval = ParseUtils.parseInt(params.get("duration"), 0);
        }
        // Each handle call posts another tick, so two calls run two chains side by side.
        handler.sendEmptyMessageDelayed(1001, interval);

        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // dispatch target event
                listener.onAction(target, eventKey, config.getData());
                // With loop 3, remaining goes 3, 2, 1, 0, giving three ticks. With loop 0 it goes
                // -1, -2 and so on, staying negative.
                remaining--;
                // An interval of 0 stops after one tick, even for endless loops.
                if (remaining < 0 && interval != 0) {
                    handler.sendEmptyMessageDelayed(1001, interval);
                } else if (remaining > 0 && interval != 0) {
                    handler.sendEmptyMessageDelayed(1001, interval);
                } else {
                    // stop: drop any pending tick
                    handler.removeMessages(1001);
                }
                break;
        }
    }

}
