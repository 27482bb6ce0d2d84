/*
 * Stand-in for com.wd.baseproject's PopupWindowUtils (no registry serves the library): a
 * full-width popup at the bottom of the activity holding the given layout.
 */
package com.wd.baseproject.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowUtils {

    public View mMenuView;
    private final Activity activity;
    private final PopupWindow popupWindow;

    public PopupWindowUtils(Activity activity, int layoutRes) {
        this.activity = activity;
        mMenuView = LayoutInflater.from(activity).inflate(layoutRes, null);
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
