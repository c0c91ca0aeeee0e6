/*
 * Stand-in for com.cretin.www.wheelsruflibrary.view.WheelSurfView, the lucky-wheel view of a library
 * this build cannot have. Only what the layout dialog_lucky_wheel needs to inflate it is here: the
 * wheel's drawing, rotation and listener belong with the lucky-wheel dialog's work.
 */
package com.cretin.www.wheelsruflibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WheelSurfView extends RelativeLayout {

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
