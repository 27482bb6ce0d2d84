/*
 * Shows visitor lists as three swipeable tabs and has a floating button that opens the add-visitor
 * screen. onCreate inflates the layout and binds the views with ButterKnife, and initData builds
 * the pager. The Adapter's constructor fills the activity's fragmentList, and tab titles are read
 * from the strings array by the same index. Both must stay the same length (three here), or
 * getPageTitle goes out of bounds.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.ui.visitors.fragment.AllVisitorFragment;
import com.wd.baseproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fabtn_add)
    FloatingActionButton fabtnAdd;

    /**
     * Filled by the Adapter constructor. Each new Adapter appends three more pages, so the adapter
     * must be built only once.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] strings = {"全部", "未到仿", "已到访"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        setModuleTitle("访客");
        showTopLeftButton();
    }

    @Override
    protected void setScreenManager() {
        // The later assignment to isScreenPortrait replaces this one, so the screen ends up
        // portrait.
        isScreenPortrait = false; // 设置Activity显示方向
        isFullScreen = true;// 设置全屏
        isScreenPortrait = true;
    }

    @Override
    protected void initData() {

        initView();
    }

    private void initView() {
        // With three pages and a limit of 3, every page stays in memory once it has been created.
        viewPager.setOffscreenPageLimit(3);
        // Only the visible page's fragment is resumed; the other pages stay at the STARTED state.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Creates one tab per adapter page, labelled by getPageTitle.
        tablayout.setupWithViewPager(viewPager);
    }

    public class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            // Order matters: index 0 pairs with strings[0], and so on. The first two pages are
            // built with argument 1 and the third with 2.
            fragmentList.add(new AllVisitorFragment(1));
            fragmentList.add(new AllVisitorFragment(1));
            fragmentList.add(new AllVisitorFragment(2));

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to getCount() - 1, which must not exceed the last index of
            // strings.
            return strings[position];
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_visitor;
    }


    @OnClick(R.id.fabtn_add)
    public void onViewClicked() {
        startActivity(new Intent(this, AddVisitorsActivity.class));
    }



}
