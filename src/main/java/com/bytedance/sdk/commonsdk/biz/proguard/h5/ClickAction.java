/*
 * Detects a tap from touch events. Down records screen coordinates, and a move of 15px or more
 * marks the gesture as moved. Up fires the listener only when neither axis drifted 15px from the
 * down point. State lasts across calls, so one gesture's events must reach the same instance in
 * order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h5;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

public class ClickAction extends ActionBase {

    public float downX;

    public float downY;

    public boolean moved;

    public ClickAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... obj) {
        if (obj == null || obj.length <= 0) {
            return false;
        }
        // The first argument must be a MotionEvent; any other type throws ClassCastException.
        MotionEvent ev = (MotionEvent) obj[0];
        return handleTouch(target, ev);
    }

    public boolean handleTouch(ActionTarget target, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so moving the view during a gesture does
                // not change the distances measured.
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                var x = ev.getRawX();
                var y = ev.getRawY();
                // a move of 15px or more on either axis cancels the click
                if (Math.abs(x - downX) >= 15 || Math.abs(y - downY) >= 15) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A moved gesture returns false and clears the state, so the next gesture starts
                // fresh.
                if (moved) {
                    moved = false;
                    this.downX = 0;
                    this.downY = 0;
                    return false;
                }
                var upX = ev.getRawX();
                var upY = ev.getRawY();
                // Down at (100,100) with up at (110,114) fires; up at (115,100) does not.
                if (Math.abs(upX - downX) < 15 && Math.abs(upY - downY) < 15) {
                    // Without a listener, control falls through to return true and the stored down
                    // point is kept.
                    if (listener != null) {
                        listener.onAction(target, eventKey, config.getData());
                        this.downX = 0;
                        this.downY = 0;
                        return true;
                    }
                } else {
                    moved = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }

        // Down, move, cancel, a drifted up and an up with no listener all return true here.
        return true;
    }
}
