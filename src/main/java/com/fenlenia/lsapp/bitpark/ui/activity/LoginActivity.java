/*
 * Login screen that prefills three fields from saved preferences, checks that none is empty, then
 * calls RequestApi.login. On a success reply it saves the inputs, fills the shared Config values
 * that other requests read, and opens HomeActivity. Any other reply shows the server's message,
 * and a network error shows a fixed failure text.
 */
package com.fenlenia.lsapp.bitpark.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.data.bean.LoginInfo;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.fenlenia.lsapp.bitpark.ui.home.HomeActivity;
import com.wd.baseproject.base.BaseActivity;
import com.wd.baseproject.utils.android.SharedPreferencesUtils;
import com.wd.baseproject.utils.android.ToastUtils;

public class LoginActivity extends BaseActivity {

    /**
     * Preference keys shared by initData, which reads them, and the success path of login, which
     * writes them. Changing one breaks the prefill of earlier saved values.
     */
    private static final String USER_NAME = "userName";
    private static final String PASS_WORD = "passWord";
    private static final String COMPANY_CODE = "companyCode";

    @BindView(R.id.edit_account)
    TextInputEditText editAccount;
    @BindView(R.id.edit_pwd)
    TextInputEditText editPwd;
    @BindView(R.id.edit_company_code)
    TextInputEditText editCompanyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout; until then they are null.
        ButterKnife.bind(this);
        hideHeadView();
    }

    @Override
    protected void setScreenManager() {
        isStatusBar = false;
        isFullScreen = true;
        isScreenPortrait = true;

    }

    @Override
    protected void initData() {
        // Missing preferences fall back to empty strings, so the fields start blank on first run.
        editAccount.setText(SharedPreferencesUtils.getParam(USER_NAME, "").toString());
        editPwd.setText(SharedPreferencesUtils.getParam(PASS_WORD, "").toString());
        editCompanyCode.setText(SharedPreferencesUtils.getParam(COMPANY_CODE, "").toString());
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_login, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The text is read here and passed in, but login checks the widgets directly for
                // emptiness.
                login(editAccount.getText().toString(), editPwd.getText().toString(), editCompanyCode.getText().toString());
                break;
        }
    }

    /**
     * 登录
     *
     * @param accountStr     账号(必输)
     * @param pwdStr         密码（必输）
     * @param companyCodeStr 公司code（必输）
     */
    private void login(String accountStr, String pwdStr, String companyCodeStr) {
        // Checks run on company code first, then account, then password, so only the first empty
        // field is reported and no request is sent.
        if (TextUtils.isEmpty(editCompanyCode.getText())) {
            ToastUtils.showToast(getString(R.string.login_empty_companyname));
            return;
        }
        if (TextUtils.isEmpty(editAccount.getText())) {
            ToastUtils.showToast(getString(R.string.login_empty_account));
            return;
        }
        if (TextUtils.isEmpty(editPwd.getText())) {
            ToastUtils.showToast(getString(R.string.login_empty_password));
            return;
        }
        // Both callbacks call hideLoadingDialog first, so this dialog is closed on every outcome
        // of the request.
        showLoadingDialog();
        RequestApi.login(accountStr, pwdStr, companyCodeStr, new RequestApi.OnOkGoListener() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                Gson gson = new Gson();
                LoginInfo loginInfo = gson.fromJson(result, LoginInfo.class);

                // Only the exact message success counts as a login. The token and company fields
                // from the reply then go into Config for later requests.
                if (loginInfo.getMsg().equals("success")) {
                    // Values are saved from the widgets at reply time, not from the arguments, so
                    // any edit made while waiting is what gets stored.
                    SharedPreferencesUtils.setParam(USER_NAME, editAccount.getText().toString());
                    SharedPreferencesUtils.setParam(PASS_WORD, editPwd.getText().toString());
                    SharedPreferencesUtils.setParam(COMPANY_CODE, editCompanyCode.getText().toString());
                    Config.token = loginInfo.getToken();
                    // companyCode comes from the entered text, not from the reply, and RequestApi
                    // sends it as companyId on list fetches.
                    Config.companyCode = editCompanyCode.getText().toString();
                    Config.companyName = loginInfo.getCompanyName();
                    Config.adress = loginInfo.getAddress();
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    ToastUtils.showToast(getString(R.string.login_success));
                } else {
                    ToastUtils.showToast(loginInfo.getMsg());
                }
            }

            @Override
            public void onError(String errorInfo) {
                hideLoadingDialog();
                ToastUtils.showToast(getString(R.string.login_fail));
            }
        });


    }
}
