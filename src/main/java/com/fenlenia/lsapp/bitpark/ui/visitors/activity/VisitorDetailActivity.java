/*
 * Shows one visitor's record. The server address (extras "serverIp" and "serverPort") and a
 * serialized record ("detail") are read from the launching Intent in initData. initView then fills
 * the text views and loads a circular photo from that server. Views are filled only when the
 * serverIp extra is present.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.data.bean.VisitorListInfo;
import com.wd.baseproject.base.BaseActivity;

import java.text.SimpleDateFormat;

public class VisitorDetailActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_visitor_name)
    TextView tvVisitorName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_visitor_phone)
    TextView tvVisitorPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    /**
     * Set from Intent extras in initData; initView reads all three fields.
     */
    private String serverIp = null;
    private String serverPort = null;
    private VisitorListInfo.OutsiderRecordVos recordVos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        setModuleTitle(getString(R.string.visit_information));
        showTopLeftButton();
        hideTopRightImg();
    }

    @Override
    protected void setScreenManager() {
        isStatusBar = false;
        isFullScreen = true;// 设置全屏
        isScreenPortrait = true;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        serverIp = intent.getStringExtra("serverIp");
        serverPort = intent.getStringExtra("serverPort");

        // Requires the Intent to carry extras; a record of another type throws ClassCastException
        // at the cast.
        recordVos = (VisitorListInfo.OutsiderRecordVos) intent.getExtras().getSerializable("detail");

        // Without serverIp the views keep their layout defaults, and recordVos is never read.
        if (serverIp != null) {
            initView();
        }


    }

    private void initView() {

        tvVisitorName.setText(recordVos.getUserName());
        tvReason.setText(recordVos.getReason());
        // "0" shows female, "1" shows male and null shows a blank; any other value leaves the
        // layout's text in place.
        if (recordVos.getSex() == null) {
            tvSex.setText(" ");
        } else if (recordVos.getSex().equals("0")) {
            tvSex.setText(getString(R.string.female));
        } else if (recordVos.getSex().equals("1")) {
            tvSex.setText(getString(R.string.male));
        }
        tvVisitorPhone.setText(recordVos.getPhone());

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Times are stored in seconds and the formatter needs milliseconds, e.g. 90 becomes 90000.
        // The long suffix keeps large values from overflowing int.
        tvStarttime.setText(simpleDate.format(recordVos.getStartTime() * 1000l));
        tvEndtime.setText(simpleDate.format(recordVos.getEndTime() * 1000l));
        // The picture value is appended right after the port, so the URL is only well formed if it
        // starts with "/". A failed load shows the default head image.
        Glide.with(this).load("http://" + serverIp + ":" + serverPort +recordVos.getPicture())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_default_head)
                .into(imgHead);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_visitor_detail;
    }
}
