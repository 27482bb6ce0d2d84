/*
 * Binds LoginActivity's views by id into its fields and routes clicks on the login button and the
 * settings layout to onViewClicked; unbind clears it all. Each lookup throws if its view is
 * absent, naming the field in the message.
 */
package com.fenlenia.lsapp.bitpark.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlenia.lsapp.bitpark.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View llSettingView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops a repeated click that arrives right after one was handled,
    // so a quick double tap does not trigger login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", TextInputEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", TextInputEditText.class);
    target.editCompanyCode = Utils.findRequiredViewAsType(source, R.id.edit_company_code, "field 'editCompanyCode'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.llSetting = null;
    target.editAccount = null;
    target.editPwd = null;
    target.editCompanyCode = null;

    // Listeners are removed from the kept views so they no longer hold the activity after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
