/*
 * Stand-in for com.wd.baseproject's ConfirmDialog (no registry serves the library): a title, a
 * message and sure / cancel buttons, built in code; either button calls its listener and closes.
 */
package com.wd.baseproject.view.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends BaseFragmentDialog {

    private String title;
    private String content;
    private String sureText = "确定";
    private String cancleText = "取消";
    private boolean showTitle = true;
    private OnClickOkListener okListener;
    private OnClickCancleListener cancleListener;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialog hideTitle() {
        this.showTitle = false;
        return this;
    }

    public ConfirmDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public ConfirmDialog setCancleText(String cancleText) {
        this.cancleText = cancleText;
        return this;
    }

    public ConfirmDialog setOnlcik(OnClickOkListener listener) {
        this.okListener = listener;
        return this;
    }

    public ConfirmDialog setOnCanclelcik(OnClickCancleListener listener) {
        this.cancleListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return 0;
    }

    @Override
    protected View createConvertView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 20);
        if (showTitle && title != null) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView contentView = new TextView(inflater.getContext());
        contentView.setText(content);
        contentView.setPadding(0, 30, 0, 30);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button cancel = new Button(inflater.getContext());
        cancel.setText(cancleText);
        Button sure = new Button(inflater.getContext());
        sure.setText(sureText);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancleListener != null) {
                    cancleListener.onClick(v);
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        return root;
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
    }

    public interface OnClickOkListener {
        void onClick(View view);
    }

    public interface OnClickCancleListener {
        void onClick(View view);
    }
}
