/*
 * Stand-in for com.wd.baseproject (no registry serves it): holds a dialog's inflated view.
 */
package com.wd.baseproject.view.dialog;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
        return this;
    }
}
