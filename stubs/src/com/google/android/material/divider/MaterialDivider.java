/*
 * Stand-in for com.google.android.material.divider.MaterialDivider, which Material Components has
 * from 1.5.0 on; this build uses Material 1.4.0. A line drawn in the view's background colour
 * (light grey unless the layout gives a background), as thick as the layout makes the view.
 */
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
