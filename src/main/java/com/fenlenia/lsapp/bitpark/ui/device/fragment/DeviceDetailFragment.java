/*
 * Supplies the device detail layout to the base fragment, and its view and data hooks run bodies
 * that are empty.
 */
package com.fenlenia.lsapp.bitpark.ui.device.fragment;

import com.fenlenia.lsapp.bitpark.R;
import com.wd.baseproject.base.BaseFragment;

public class DeviceDetailFragment extends BaseFragment {

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {

    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_device_detail;
    }

    @Override
    protected void initData() {

    }
}
