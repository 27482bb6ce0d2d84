/*
 * Shows one kind of visitor list, chosen by pageType, with pull-to-refresh and load-more paging.
 * initViews reads pageType, splits RequestApi.baseURL into host and port, builds the adapter and
 * routes refresh, load-more, item clicks and the add-visitor event into loadData; initData then
 * fetches page 1. loadData requests one page of PAGE_SIZE records, parses it with Gson, and
 * replaces the rows for page 1 or appends them for later pages. The same host and port go to the
 * adapter and to the detail screen so both build image addresses alike.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.data.bean.VisitorListInfo;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.VisitorDetailActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.adapter.VisitorAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wd.baseproject.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客列表：pageType 1 待访问，2 访问记录
 */
public class AllVisitorFragment extends BaseFragment {

    /**
     * Page length sent with each request and the threshold for ending paging: a reply of 10 rows
     * keeps load-more on, 7 rows ends it.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private int pageType;
    /**
     * Number of the last page loaded successfully; since load-more asks for pageNum + 1 and this
     * only changes on success, a failed load-more asks for the same page the next time.
     */
    private int pageNum = 1;
    private VisitorAdapter adapter;
    private String serverIp;
    private String serverPort;

    /** For the fragment manager, which rebuilds a restored fragment and hands it its arguments. */
    public AllVisitorFragment() {
    }

    /**
     * pageType goes into the arguments Bundle rather than a field, so a fragment rebuilt through
     * the empty constructor still finds it in initViews.
     */
    public AllVisitorFragment(int pageType) {
        Bundle arguments = new Bundle();
        arguments.putInt("pageType", pageType);
        setArguments(arguments);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_all_visitor;
    }

    @Override
    protected void initViews() {
        // Requires arguments holding pageType, as the one-argument constructor or a restore
        // provides.
        pageType = getArguments().getInt("pageType");
        Uri server = Uri.parse(RequestApi.baseURL);
        serverIp = server.getHost();
        // getPort gives -1 when the base URL names no port, so serverPort is then "-1"; a URL with
        // port 8080 gives "8080".
        serverPort = String.valueOf(server.getPort());
        adapter = new VisitorAdapter(new ArrayList<VisitorListInfo.OutsiderRecordVos>(), serverIp, serverPort);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which replaces the list instead of
                // appending.
                loadData(1);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(pageNum + 1);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VisitorDetailActivity.class);
                intent.putExtra("serverIp", serverIp);
                intent.putExtra("serverPort", serverPort);
                // Cast to the Serializable record so putExtra stores it as a Serializable extra
                // for the detail screen.
                intent.putExtra("detail", (VisitorListInfo.OutsiderRecordVos) adapter.getItem(position));
                startActivity(intent);
            }
        });
        //添加访客成功后刷新
        LiveEventBus.get(Config.LIVEEVENT_ADDVISITOR).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                loadData(1);
            }
        });
    }

    @Override
    protected void initData() {
        loadData(1);
    }

    private void loadData(final int page) {
        RequestApi.getVisitor(pageType, page, PAGE_SIZE, new RequestApi.OnOkGoListener() {
            @Override
            public void onSuccess(String result) {
                // Stops the refresh spinner whether the request came from a pull, a load-more or
                // initData.
                refreshLayout.setRefreshing(false);
                VisitorListInfo info = new Gson().fromJson(result, VisitorListInfo.class);
                // A missing body or list becomes an empty list, so page 1 clears the adapter and,
                // being shorter than PAGE_SIZE, load-more ends instead of failing.
                List<VisitorListInfo.OutsiderRecordVos> list = info == null || info.getOutsiderRecordVos() == null
                        ? new ArrayList<VisitorListInfo.OutsiderRecordVos>() : info.getOutsiderRecordVos();
                // Recorded only once the reply arrives, so overlapping refresh and load-more
                // replies set it in arrival order.
                pageNum = page;
                if (page == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                //不足一页说明没有更多
                if (list.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(String errorInfo) {
                refreshLayout.setRefreshing(false);
                // Marks load-more as failed so the adapter offers another attempt; rows already
                // shown stay.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
