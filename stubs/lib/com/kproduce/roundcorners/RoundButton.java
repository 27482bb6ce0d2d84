/*
 * Stand-in for the RoundCorners library (com.kproduce.roundcorners), which no registry serves:
 * a plain Button, corners not rounded.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
