/*
 * Shows a list of devices built from the fixed sample list in BannerBean.getTestData2 and opens
 * DeviceDetailActivity when any row is tapped. The two view fields are filled by
 * DeviceOnlineFragment_ViewBinding before initViews can use them. Pull-to-refresh only stops its
 * own spinner, and initData does nothing.
 */
package com.fenlenia.lsapp.bitpark.ui.device.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.adapter.VisitRecordAdapter;
import com.fenlenia.lsapp.bitpark.ui.device.acitivity.DeviceDetailActivity;
import com.fenlenia.lsapp.bitpark.ui.device.adapter.DevicesAdapter;
import com.fenlenia.lsapp.bitpark.ui.home.BannerBean;
import com.wd.baseproject.base.BaseFragment;

public class DeviceOnlineFragment extends BaseFragment {

    /**
     * Set by the generated DeviceOnlineFragment_ViewBinding and cleared to null again by its
     * unbind.
     */
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Override
    protected void initViews() {
        initRecyclerview();
    }

    private void initRecyclerview() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener clears the spinner straight away because no reload runs, so the
                // refresh indicator never stays visible.
                refreshLayout.setRefreshing(false);
            }
        });
        // The adapter gets five entries whose viewType values are 1, 3, 2, 3 and 1.
        DevicesAdapter adapter = new DevicesAdapter(BannerBean.getTestData2());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Uses the spacing decoration defined in VisitRecordAdapter with a value of 30, so the
        // devices list is spaced like the visit records.
        mRecyclerview.addItemDecoration(new VisitRecordAdapter.SpacesItemDecoration(30));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position opens the same detail screen, because no position or item data is
                // put into the Intent.
                startActivity(new Intent(getActivity(), DeviceDetailActivity.class));
            }
        });
    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_device_online;
    }

    @Override
    protected void initData() {

    }
}
