/*
 * Recognises a swipe from touch events. Down stores view-relative start coordinates. Up or cancel
 * converts the displacement to dp and fires the listener when the distance along the configured
 * direction reaches the threshold. handle re-reads direction and distance from params on each
 * event. Without params the defaults stay "up" and 0, and threshold 0 fires on any up or cancel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h5;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.i5.DensityUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.i5.ParseUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.component.ActionTarget;

public class SwipeAction extends ActionBase {

    public float startX;

    public float startY;

    /**
     * Minimum distance in dp, compared with the displacement after pxToDp conversion.
     */
    public int threshold;

    public String direction;

    public SwipeAction(Context context) {
        super(context);
        threshold = 0;
        direction = "up";
    }

    @Override
    public boolean handle(Object... obj) {
        if (obj == null || obj.length <= 0) {
            return false;
        }

        if (params != null) {
            // A missing or empty direction becomes "all", unlike the constructor default "up".
            // parseInt is given 0 as its fallback for distance.
            direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
            threshold = ParseUtils.parseInt(params.get("distance"), 0);
        }

        // The first argument must be a MotionEvent; any other type throws ClassCastException.
        MotionEvent ev = (MotionEvent) obj[0];
        return handleTouch(target, ev);
    }

    public final boolean handleTouch(ActionTarget target, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so an interrupted gesture can still fire.
            case MotionEvent.ACTION_CANCEL:
                float endX = ev.getX();
                float endY = ev.getY();
                // With threshold 0 the listener fires whatever the movement, and no distance is
                // computed.
                if (threshold == 0 && listener != null) {
                    listener.onAction(target, eventKey, config.getData());
                    return true;
                }
                int distanceX = DensityUtils.pxToDp(context, endX - startX);
                int distanceY = DensityUtils.pxToDp(context, endY - startY);
                int distance = 0;
                // Screen y grows downward, so an upward swipe gives negative distanceY, which "up"
                // negates into a positive distance; "left" does the same with x.
                switch (direction) {
                    case "all":
                        // "all" and any unknown direction use the straight-line length: dx 30 and
                        // dy 40 give 50.
                        distance = (int) Math.abs(Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                        break;
                    case "up":
                        distance = -distanceY;
                        break;
                    case "down":
                        distance = distanceY;
                        break;
                    case "left":
                        distance = -distanceX;
                        break;
                    case "right":
                        distance = distanceX;
                        break;
                    default:
                        distance = (int) Math.abs(Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                }
                // A short swipe returns false and keeps the start point.
                if (distance < threshold) {
                    return false;
                }
                if (listener != null) {
                    startX = 0;
                    startY = 0;
                    listener.onAction(target, eventKey, config.getData());
                    return true;
                }
                // With no listener the gesture reaches here and returns true without firing.
                break;
        }

        return true;
    }

}
