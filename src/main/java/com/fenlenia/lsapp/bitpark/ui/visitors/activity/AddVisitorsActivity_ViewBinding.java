/*
 * ButterKnife binder for AddVisitorsActivity. The constructor finds each bound id under a root
 * view and assigns it to the matching activity field. The five clickable views also get a click
 * listener that forwards to onViewClicked, and each is kept in its own field so unbind can detach
 * it. unbind clears every view field on the activity, removes those listeners and drops the target
 * reference, so calling it a second time throws.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlenia.lsapp.bitpark.R;
import com.kproduce.roundcorners.RoundButton;

public class AddVisitorsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddVisitorsActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View btnSubmitView;

  private View rlPhotoView;

  private View rlSexView;

  private View rlStarttimeView;

  private View rlEndtimeView;

  /**
   * Looks views up under the window's decor view, so the layout must already be set; onCreate
   * calls setContentView before ButterKnife.bind.
   */
  public AddVisitorsActivity_ViewBinding(AddVisitorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitorsActivity_ViewBinding(final AddVisitorsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name in its message if the id is absent or the view is not of
    // the given type.
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'tvPhotoTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.imgStartTime = Utils.findRequiredViewAsType(source, R.id.img_start_time, "field 'imgStartTime'", ImageView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.imgEndTime = Utils.findRequiredViewAsType(source, R.id.img_end_time, "field 'imgEndTime'", ImageView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    // Clickable views are found first and cast separately because the raw view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundButton.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat taps, which keeps one tap on submit from sending
    // several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_starttime, "field 'rlStarttime' and method 'onViewClicked'");
    target.rlStarttime = Utils.castView(view, R.id.rl_starttime, "field 'rlStarttime'", RelativeLayout.class);
    rlStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endtime, "field 'rlEndtime' and method 'onViewClicked'");
    target.rlEndtime = Utils.castView(view, R.id.rl_endtime, "field 'rlEndtime'", RelativeLayout.class);
    rlEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.etVisitorName = Utils.findRequiredViewAsType(source, R.id.et_visitor_name, "field 'etVisitorName'", EditText.class);
    target.etVisitorPhone = Utils.findRequiredViewAsType(source, R.id.et_visitor_phone, "field 'etVisitorPhone'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    AddVisitorsActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhotoTip = null;
    target.tvName = null;
    target.tvPhoto = null;
    target.tvReason = null;
    target.etReason = null;
    target.tvTextnum = null;
    target.imgStartTime = null;
    target.tvStarttime = null;
    target.imgEndTime = null;
    target.tvEndtime = null;
    target.btnSubmit = null;
    target.rlPhoto = null;
    target.rlSex = null;
    target.rlStarttime = null;
    target.rlEndtime = null;
    target.imgHead = null;
    target.etVisitorName = null;
    target.etVisitorPhone = null;
    target.tvSex = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlStarttimeView.setOnClickListener(null);
    rlStarttimeView = null;
    rlEndtimeView.setOnClickListener(null);
    rlEndtimeView = null;
  }
}
