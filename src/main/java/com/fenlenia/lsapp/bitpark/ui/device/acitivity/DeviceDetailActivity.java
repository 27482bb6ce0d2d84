/*
 * Screen that shows a device's details by hosting DeviceDetailFragment. onCreate sets the layout
 * and shows only the left top-bar button, setScreenManager chooses full-screen portrait without
 * status bar handling, and initData adds the fragment into content_frag.
 */
package com.fenlenia.lsapp.bitpark.ui.device.acitivity;

import android.os.Bundle;

import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.ui.device.fragment.DeviceDetailFragment;
import com.wd.baseproject.base.BaseActivity;

/**
 * 设备详情
 */
public class DeviceDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same id that getActivityLayoutId reports, so the layout is chosen in one place.
        setContentView(getActivityLayoutId());
        showTopLeftButton();
        hideTopRightImg();
    }

    @Override
    protected void setScreenManager() {
        isStatusBar = false;
        isFullScreen = true;
        isScreenPortrait = true;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initData() {
        // content_frag must exist in activity_device_detail for this add to succeed.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frag, new DeviceDetailFragment()).commit();
    }
}
