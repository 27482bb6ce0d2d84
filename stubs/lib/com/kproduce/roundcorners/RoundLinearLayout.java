/*
 * Stand-in for the RoundCorners library (com.kproduce.roundcorners), which no registry serves:
 * a plain LinearLayout, corners not rounded.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
