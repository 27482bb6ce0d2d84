/*
 * Collects a visitor appointment (photo, name, sex, phone, reason, start and end time) and submits
 * it through RequestApi.addVisitor. Values that are not plain text live in the fields url, sex,
 * startTime and endTime; the pickers, the draft cache and the submit step all read and write them.
 * A draft is kept in SharedPreferences under Config.SHARE_VISITOREDIT: initCache reloads it into
 * the form, and saveData writes it when the user confirms the leave dialog. The draft is removed
 * when the user declines that dialog or a submit succeeds, and a successful submit also posts to
 * LiveEventBus so other screens can react.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.data.bean.AddVisitorCacheInfo;
import com.fenlenia.lsapp.bitpark.data.bean.Result;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.fenlenia.lsapp.bitpark.utils.GlideEngine;
import com.fenlenia.lsapp.bitpark.utils.LubanCompressEngine;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kproduce.roundcorners.RoundButton;
import com.wd.baseproject.base.BaseActivity;
import com.wd.baseproject.utils.PopupWindowUtils;
import com.wd.baseproject.utils.StringUtils;
import com.wd.baseproject.utils.android.SharedPreferencesUtils;
import com.wd.baseproject.utils.android.ToastUtils;
import com.wd.baseproject.view.dialog.ConfirmDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 添加访客预约
 */
public class AddVisitorsActivity extends BaseActivity {

    @BindView(R.id.tv_photo_tip)
    TextView tvPhotoTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.img_start_time)
    ImageView imgStartTime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.img_end_time)
    ImageView imgEndTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.btn_submit)
    RoundButton btnSubmit;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_starttime)
    RelativeLayout rlStarttime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.et_visitor_name)
    EditText etVisitorName;
    @BindView(R.id.et_visitor_phone)
    EditText etVisitorPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    private int PHOTO_RESULT_CODE = 101;

    /**
     * Path of the chosen photo, set from the compressed file or from the cached draft; null means
     * no photo, which blocks submit and counts as "nothing entered" in showSaveDialog.
     */
    private String url = null;
    /**
     * Epoch milliseconds of the chosen start; 0 means not chosen, and both the cache and the
     * submit checks treat it that way.
     */
    public long startTime = 0;
    public long endTime = 0;

    /**
     * Upper limit on the reason length, shown in the counter as "n/60" and enforced by the reason
     * watcher.
     */
    public int mMaxNum = 60;

    /**
     * Sex code sent to the server: "" until chosen, then "1" for male or "0" for female as set in
     * showSexSelect.
     */
    private String sex = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_add_visitors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        ButterKnife.bind(this);
        setModuleTitle(getString(R.string.visitor_appointment));
        showTopLeftButton();
    }

    @Override
    protected void setScreenManager() {
        isStatusBar = false;
        isFullScreen = true;
        isScreenPortrait = true;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        EasyPhotos.createCamera(this);
        initEdit();
        initCache();
    }

    /**
     * 根据缓存显示数据
     */
    private void initCache() {
        // An absent draft leaves every field at its default and the form blank.
        if(SharedPreferencesUtils.getBean(this,Config.SHARE_VISITOREDIT) == null){
            return;
        }
        AddVisitorCacheInfo visitorCacheInfo = (AddVisitorCacheInfo) SharedPreferencesUtils.getBean(this,Config.SHARE_VISITOREDIT);
        if(!TextUtils.isEmpty(visitorCacheInfo.getPicture())){
            imgHead.setVisibility(View.VISIBLE);
            tvPhotoTip.setVisibility(View.GONE);
            url = visitorCacheInfo.getPicture();
            GlideEngine.getInstance().loadCirclePhoto(this,url,imgHead);
        }
        if(!TextUtils.isEmpty(visitorCacheInfo.getUserName())){
            etVisitorName.setText(visitorCacheInfo.getUserName());
        }
        if(!TextUtils.isEmpty(visitorCacheInfo.getSex())){
            sex = visitorCacheInfo.getSex();
            // Only "0" maps to the female label; any other non-empty code shows male.
            tvSex.setText(getString(visitorCacheInfo.getSex().equals("0")?R.string.female:R.string.male));
        }
        if(!TextUtils.isEmpty(visitorCacheInfo.getPhone())){
            etVisitorPhone.setText(visitorCacheInfo.getPhone());
        }
        if(!TextUtils.isEmpty(visitorCacheInfo.getReason())){
            etReason.setText(visitorCacheInfo.getReason());
        }
        // Same pattern as the time picker, so restored times look identical to freshly picked
        // ones.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Zero means the time was never picked, so the label stays blank and the field stays 0.
        if(visitorCacheInfo.getStartTime() !=  0){
            startTime = visitorCacheInfo.getStartTime();
            tvStarttime.setText(sdf.format(visitorCacheInfo.getStartTime()));
        }
        if(visitorCacheInfo.getEndTime() !=  0){
            endTime = visitorCacheInfo.getEndTime();
            tvEndtime.setText(sdf.format(visitorCacheInfo.getEndTime()));
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Only filled-in values are copied onto a fresh object, so empty inputs are left unset
        // rather than stored as empty strings or zero.
        AddVisitorCacheInfo visitorCacheInfo = new AddVisitorCacheInfo();
        if(url != null){
            visitorCacheInfo.setPicture(url);
        }
        if(!TextUtils.isEmpty(etVisitorName.getText())){
            visitorCacheInfo.setUserName(etVisitorName.getText().toString());
        }
        // Tests the sex label instead of the code; the two are always set together in
        // showSexSelect and initCache, so either reflects whether a choice was made.
        if(!TextUtils.isEmpty(tvSex.getText())){
            visitorCacheInfo.setSex(sex);
        }
        if(!TextUtils.isEmpty(etVisitorPhone.getText())){
            visitorCacheInfo.setPhone(etVisitorPhone.getText().toString());
        }
        if(!TextUtils.isEmpty(etReason.getText())){
            visitorCacheInfo.setReason(etReason.getText().toString());
        }
        if(startTime != 0){
            visitorCacheInfo.setStartTime(startTime);
        }
        if(endTime != 0){
            visitorCacheInfo.setEndTime(endTime);
        }
        // The stored draft replaces any earlier one under the same key; the activity then closes.
        SharedPreferencesUtils.putBean(this, Config.SHARE_VISITOREDIT,visitorCacheInfo);
        finish();
    }

    /**
     * 监听输入事件
     */
    private void initEdit() {
        // Keeps the character counter in sync and holds the reason at mMaxNum characters.
        etReason.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps the changed text so afterTextChanged can read its length.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter is updated before truncation, so it can briefly read above the limit
                // until the shortened text re-runs this watcher.
                tvTextnum.setText(number + "/" + mMaxNum);

                selectionStart = etReason.getSelectionStart();
                selectionEnd = etReason.getSelectionEnd();

                if (wordNum.length() > mMaxNum) {
                    // Removes the character just before the cursor, together with any selected
                    // range, which drops the most recently typed character.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Setting the text again re-enters this watcher, so the length check repeats
                    // on the shortened text.
                    etReason.setText(s);
                    etReason.setSelection(tempSelection);//设置光标在最后
                }
            }
        });
    }


    /**
     * Sex and photo choices hide the keyboard first so the popup is not covered; the time pickers
     * are given 1 for start and 2 for end.
     */
    @OnClick({R.id.rl_photo, R.id.rl_sex,R.id.rl_starttime, R.id.rl_endtime, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:
                hideSoftKeyboard(view);
                //选择照片
                showPop();
                break;
            case R.id.rl_sex:
                hideSoftKeyboard(view);
                //选择性别
                showSexSelect();
                break;
            case R.id.rl_starttime:
                //选择开始时间
                showDataSelect(1);
                break;
            case R.id.rl_endtime:
                //选择结束时间
                showDataSelect(2);
                break;
            case R.id.btn_submit:
                //提交
                addEntranceVisitor();
                break;
        }
    }

    @Override
    protected void onClickedTopLeftButtton(View v) {
        showSaveDialog();
    }

    /**
     * Leaving with an empty form closes at once; otherwise the user chooses between keeping the
     * draft and discarding it.
     */
    private void showSaveDialog() {
        if(url == null && TextUtils.isEmpty(etVisitorName.getText())
                && TextUtils.isEmpty(tvSex.getText())
                && TextUtils.isEmpty(etVisitorPhone.getText())
                && TextUtils.isEmpty(etReason.getText())
                && startTime == 0
                && endTime == 0){
            finish();
            return;
        }
        ConfirmDialog.newInstance()
                .setContent(getString(R.string.visitor_keep_editorial))
                .hideTitle()
                .setCancleText(getString(R.string.cancel))
                .setSureText(getString(R.string.confirm))
                .setOnlcik(new ConfirmDialog.OnClickOkListener() {
                    @Override
                    public void onClick(View v) {
                        // saveData already calls finish, so the second finish here has no further
                        // effect on the closing activity.
                        saveData();
                        finish();
                    }
                })
                .setOnCanclelcik(new ConfirmDialog.OnClickCancleListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining also deletes any draft saved on an earlier visit, not only the
                        // current edits.
                        SharedPreferencesUtils.remove(AddVisitorsActivity.this,Config.SHARE_VISITOREDIT);
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 添加访客预约
     */
    private void addEntranceVisitor() {
        // Checks run in form order and stop at the first missing value with its own toast; sex is
        // not checked, so an unchosen sex is sent as "".
        if(url == null){
            ToastUtils.showToast(getString(R.string.visitor_photo_isnot_empty));
            return;
        }
        if(StringUtils.isEmpty(etVisitorName.getText().toString())){
            ToastUtils.showToast(getString(R.string.visitor_name_isnot_empty));
            return;
        }
        if(StringUtils.isEmpty(etVisitorPhone.getText().toString())){
            ToastUtils.showToast(getString(R.string.visitor_input_phone_number));
            return;
        }
        if(StringUtils.isEmpty(etReason.getText().toString())){
            ToastUtils.showToast(getString(R.string.visitor_input_visit_reason));
            return;
        }
        if(startTime == 0){
            ToastUtils.showToast(getString(R.string.visitor_starttime_isnot_empty));
            return;
        }
        if(endTime == 0){
            ToastUtils.showToast(getString(R.string.visitor_endtime_isnot_empty));
            return;
        }
        showLoadingDialog();
        String visName = etVisitorName.getText().toString();
        String visContent = etReason.getText().toString();
        String visUserType = Config.companyCode;
        String visMobile = etVisitorPhone.getText().toString();
        // Times are converted from milliseconds to seconds, e.g. 1700000000123 becomes 1700000000.
        RequestApi.addVisitor(url,visName,sex ,visMobile,visContent,startTime/1000, endTime/1000,visUserType,new RequestApi.OnOkGoListener() {
            @Override
            public void onSuccess(String json) {
                hideLoadingDialog();
                Result result = new Gson().fromJson(json,Result.class);
                // Code 0 counts as success; any other code keeps the form open with the draft
                // intact.
                if(result.getCode()==0){
                    // Notifies observers of this key that a visitor was added, then clears the
                    // draft so the next visit starts empty.
                    LiveEventBus.get(Config.LIVEEVENT_ADDVISITOR).post("success");
                    SharedPreferencesUtils.remove(AddVisitorsActivity.this,Config.SHARE_VISITOREDIT);
                    ToastUtils.showToast(getString(R.string.visitor_add_success));
                    finish();
                }else{
                    ToastUtils.showToast(getString(R.string.visitor_add_failure));
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(getString(R.string.visitor_add_failure));
                hideLoadingDialog();
            }
        });
    }

    /**
     * Receives the result of both the camera and the album flows started in showPop.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // Only the first photo is used; its compressed file is the one shown and uploaded.
            File file = new File(photos.get(0).compressPath);
            // A missing or zero-length file reports length 0, so the previous photo, if any, is
            // kept.
            if (file.length() > 0) {
                imgHead.setVisibility(View.VISIBLE);
                tvPhotoTip.setVisibility(View.GONE);
                url = photos.get(0).compressPath;
                GlideEngine.getInstance().loadCirclePhoto(AddVisitorsActivity.this,url,imgHead);
            }
        }
    };

    /**
     * 显示时间选择器
     */
    private void showDataSelect(int type){
        // The picker opens on the current time and lets the user choose from 1 January 1999 to 31
        // December 2049; Calendar months count from 0, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1999, 0, 1);//设置日期的起始时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, 11, 31);//设置日期的结束时间
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The order check uses the other time as it stands now; a rejected pick shows a
                // toast and leaves the earlier value and label unchanged.
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if(type == 1){
                    // The start may equal the end but not pass it, and it is checked only once an
                    // end exists; e.g. with the end at 09:30, a start of 10:00 is refused.
                    if(endTime > 0 && date.getTime() > endTime){
                        ToastUtils.showToast(getString(R.string.visitor_starttime_sameor_less_endtime));
                    }else{
                        startTime = date.getTime();
                        tvStarttime.setText(sdf.format(date));
                    }
                }else if(type == 2){
                    // With no start picked, startTime is 0, so any end is accepted; an end equal
                    // to the start is allowed.
                    if(date.getTime() < startTime){
                        ToastUtils.showToast(getString(R.string.visitor_starttime_sameor_less_endtime));
                    }else{
                        endTime = date.getTime();
                        tvEndtime.setText(sdf.format(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText(getString(R.string.visitor_choose_time))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.LTGRAY)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day),getString(R.string.hour),getString(R.string.minute),getString(R.string.seconds))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 选择性别
     */
    private void showSexSelect() {
        PopupWindowUtils popup = new PopupWindowUtils(this, R.layout.popu_select_sex);
        popup.mMenuView.findViewById(R.id.popup_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and the code are updated together, which saveData and showSaveDialog
                // rely on.
                tvSex.setText(getString(R.string.male));
                sex = "1";
                popup.dismiss();
            }
        });
        popup.mMenuView.findViewById(R.id.popup_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText(getString(R.string.female));
                sex = "0";
                popup.dismiss();
            }
        });
        popup.mMenuView.findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * 选择头像
     */
    private void showPop() {
        PopupWindowUtils popup = new PopupWindowUtils(this, R.layout.popu_select_photo);
        popup.mMenuView.findViewById(R.id.popup_takephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sources crop and then compress with LubanCompressEngine before the shared
                // callback receives the result.
                EasyPhotos.createCamera(AddVisitorsActivity.this)
                        .isCrop(true)
                        .setHideBottomControls(true)
                        .isCompress(true)
                        .setFreeStyleCropEnabled(true)
                        .setCompressEngine(LubanCompressEngine.getInstance())
                        .start(callback);
                popup.dismiss();
            }
        });
        popup.mMenuView.findViewById(R.id.popup_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyPhotos.createAlbum(AddVisitorsActivity.this, false, GlideEngine.getInstance())
                        .isCrop(true)
                        .setHideBottomControls(true)
                        .isCompress(true)
                        .setFreeStyleCropEnabled(true)
                        .setCompressEngine(LubanCompressEngine.getInstance())
                        .start(callback);
                popup.dismiss();
            }
        });
        popup.mMenuView.findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down opens the same leave flow as the top-left button; super is not called,
        // and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.showSaveDialog();
        }
        return false;

    }


    /**
     * Uses the given view's window token to close the soft keyboard for that window.
     */
    public static void hideSoftKeyboard(View edit) {
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
}
