/*
 * Stand-in for com.wd.baseproject's BaseActivity (no registry serves the library): applies the
 * subclass's screen settings, draws a head bar (back, title, right image) above the layout, runs
 * initData() once after the subclass's onCreate and shows a loading dialog. Views built in code.
 */
package com.wd.baseproject.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected boolean isStatusBar = true;
    protected boolean isFullScreen = false;
    protected boolean isScreenPortrait = true;

    private LinearLayout headView;
    private TextView topLeftButton;
    private TextView titleView;
    private ImageView topRightImg;
    private Dialog loadingDialog;
    private boolean dataInitialized;

    protected abstract int getActivityLayoutId();

    protected abstract void initData();

    protected abstract void setScreenManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenManager();
        if (isScreenPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!dataInitialized) {
            dataInitialized = true;
            initData();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headView = new LinearLayout(this);
        headView.setGravity(Gravity.CENTER_VERTICAL);
        headView.setBackgroundColor(Color.rgb(0x30, 0x6E, 0xE8));
        topLeftButton = new TextView(this);
        topLeftButton.setText("返回");
        topLeftButton.setTextColor(Color.WHITE);
        topLeftButton.setPadding(30, 30, 30, 30);
        topLeftButton.setVisibility(View.GONE);
        topLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickedTopLeftButtton(v);
            }
        });
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        topRightImg = new ImageView(this);
        topRightImg.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.WHITE));
        headView.addView(topLeftButton);
        headView.addView(titleView, new LinearLayout.LayoutParams(0, 120, 1));
        headView.addView(topRightImg, new LinearLayout.LayoutParams(48, 48));
        root.addView(headView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View content = LayoutInflater.from(this).inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void hideHeadView() {
        headView.setVisibility(View.GONE);
    }

    public void setModuleTitle(String title) {
        titleView.setText(title);
    }

    public void showTopLeftButton() {
        topLeftButton.setVisibility(View.VISIBLE);
    }

    public void hideTopRightImg() {
        topRightImg.setVisibility(View.GONE);
    }

    protected void onClickedTopLeftButtton(View v) {
        finish();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
