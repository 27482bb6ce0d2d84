/*
 * Home screen that switches between two AllVisitorFragment instances, created with 1 and 2, inside
 * one container by hiding and showing them rather than replacing them. The order is onCreate,
 * which inflates the layout and binds views, and then initData, which calls initView and needs
 * those bound views. The add button opens AddVisitorsActivity with a scale-up animation, and the
 * back key opens a confirm dialog that finishes the activity. Both fragment fields stay alive for
 * the whole activity and are found by the tags "visit" and "record".
 */
package com.fenlenia.lsapp.bitpark.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.AddVisitorsActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.fragment.AllVisitorFragment;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.wd.baseproject.base.BaseActivity;
import com.wd.baseproject.utils.StringUtils;
import com.wd.baseproject.view.dialog.ConfirmDialog;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.rb_goingto_visit)
    RadioButton rbGoingtoVisit;
    @BindView(R.id.rb_visitors_record)
    RadioButton rbVisitorsRecord;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.content_frag)
    FrameLayout contentFrag;
    @BindView(R.id.rl_group)
    RoundLinearLayout rlGroup;
    @BindView(R.id.fabtn_add)
    ImageView fabtnAdd;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    /**
     * Shown under tag "visit", and visitorsRecordFragment is shown under tag "record". Both stay
     * attached to content_frag, and switching tabs only toggles which one is hidden.
     */
    private AllVisitorFragment visitorFragment;
    private AllVisitorFragment visitorsRecordFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, because the binding looks views up in the
        // window's decor view and throws when a required id is absent.
        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        hideHeadView();
    }

    @Override
    protected void setScreenManager() {
        isStatusBar = false;
        isFullScreen = false;
        isScreenPortrait = true;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The company name is always written, but the address is written only when it is not
        // empty, so otherwise the layout's own text stays.
        tvCompanyName.setText(Config.companyName);
        if(!StringUtils.isEmpty(Config.adress)){
            tvAdress.setText(Config.adress);
        }

        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_tab_visit);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 60 by 60 box
        // the tab icon would have zero size and not appear.
        drawable1.setBounds(0,0,60,60);
        rbGoingtoVisit.setCompoundDrawables(null,drawable1,null,null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_tab_record);
        drawable2.setBounds(0,0,60,60);
        rbVisitorsRecord.setCompoundDrawables(null,drawable2,null,null);

        // A recreated activity gets both fragments back from the fragment manager, shown or hidden
        // as they were, so they are added only once.
        visitorFragment = (AllVisitorFragment) getSupportFragmentManager().findFragmentByTag("visit");
        visitorsRecordFragment = (AllVisitorFragment) getSupportFragmentManager().findFragmentByTag("record");
        if (visitorFragment != null) {
            return;
        }
        visitorFragment = new AllVisitorFragment(1);
        visitorsRecordFragment = new AllVisitorFragment(2);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments go into the same container, with the visit list added last. The record
        // list is hidden in the same commit, so only the visit tab appears at first.
        fragmentTransaction.add(R.id.content_frag,visitorsRecordFragment,"record");
        fragmentTransaction.add(R.id.content_frag,visitorFragment,"visit");
        fragmentTransaction.hide(visitorsRecordFragment);
        fragmentTransaction.show(visitorFragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.rb_goingto_visit, R.id.rb_visitors_record, R.id.fabtn_add})
    public void onViewClicked(View view) {
        // Each tab case commits two transactions: hideFragment hides both fragments, and a second
        // transaction shows the chosen one.
        switch (view.getId()) {
            case R.id.rb_goingto_visit:
                hideFragment();
                if (visitorFragment == null) {
                    visitorFragment = new AllVisitorFragment(1);
                }
                getSupportFragmentManager().beginTransaction().show(visitorFragment).commit();
                break;
            case R.id.rb_visitors_record:
                hideFragment();
                if (visitorsRecordFragment == null) {
                    visitorsRecordFragment = new AllVisitorFragment(2);
                }
                getSupportFragmentManager().beginTransaction().show(visitorsRecordFragment).commit();
                break;
            case R.id.fabtn_add:
                // The new screen grows out of the centre of the button, starting from a 0 by 0
                // size.
                ActivityOptionsCompat optionsCompat  =  ActivityOptionsCompat.makeScaleUpAnimation(view,
                        view.getWidth() / 2,
                        view.getHeight() / 2,
                        0, 0);
                ActivityCompat.startActivity(HomeActivity.this ,new Intent(HomeActivity.this, AddVisitorsActivity.class), optionsCompat.toBundle());
                break;
            default:
                break;
        }
    }

    /**
     * Commits one transaction that hides whichever of the two fragments exist and skips any that
     * are null.
     */
    public void hideFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (visitorFragment != null) {
            fragmentTransaction.hide(visitorFragment);
        }
        if (visitorsRecordFragment != null) {
            fragmentTransaction.hide(visitorsRecordFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Handles only the back key's down event, by showing the exit dialog. Both branches return
     * false without calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        //是否触发按键为back键或者返回键
        if(keyCode == KeyEvent.KEYCODE_BACK &&  event.getAction() == KeyEvent.ACTION_DOWN){
            showExitDialog();
            return false;
        }else{
            return false;
        }

    }

    /**
     * Confirming finishes the activity. Cancelling only closes the dialog, so the home screen
     * stays.
     */
    private void showExitDialog() {
        ConfirmDialog.newInstance()
                .setContent(getString(R.string.sure_want_logout))
                .setTitle(getString(R.string.hint))
                .setSureText(getString(R.string.confirm))
                .setCancleText(getString(R.string.cancel))
                .setOnlcik(new ConfirmDialog.OnClickOkListener() {
                    @Override
                    public void onClick(View view) {
                        HomeActivity.this.finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

}
