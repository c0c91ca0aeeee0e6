/*
 * Builds the three built-in handler factories, named "slide", "tap" and "timer", each of which
 * creates a new SwipeAction, ClickAction or TimerAction for the context it is given. A new list is
 * built on every call, so each caller gets its own list to register.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.h5.ActionBase;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.ClickAction;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.SwipeAction;
import com.bytedance.sdk.commonsdk.biz.proguard.h5.TimerAction;

import java.util.ArrayList;
import java.util.List;

public class GestureFactory implements GestureProvider {
    @Override
    public List<HandlerFactory> getSpecs() {
        List<HandlerFactory> specs = new ArrayList<>();
        // The name passed here becomes the key in HandlerRegistry.register, so a later factory
        // with the same name would replace this one.
        HandlerFactory swipeFactory = new HandlerFactory("slide") {
            @Override
            public ActionBase createAction(Context context) {
                return new SwipeAction(context);
            }
        };
        specs.add(swipeFactory);
        HandlerFactory clickFactory = new HandlerFactory("tap") {
            @Override
            public ActionBase createAction(Context context) {
                return new ClickAction(context);
            }
        };
        specs.add(clickFactory);
        HandlerFactory timerFactory = new HandlerFactory("timer") {

            @Override
            public ActionBase createAction(Context context) {
                return new TimerAction(context);
            }
        };
        specs.add(timerFactory);
        return specs;
    }


}
