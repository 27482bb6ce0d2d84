/*
 * Stand-in for com.wd.baseproject (no registry serves it): shows a short toast with the
 * Context given to BaseProject.init.
 */
package com.wd.baseproject.utils.android;

import android.widget.Toast;

import com.wd.baseproject.BaseProject;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String text) {
        Toast.makeText(BaseProject.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
