/*
 * Connects HomeActivity's eight view fields to views in its window, and sends clicks on the two
 * tab buttons and the add button to onViewClicked. Each click listener is ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks before calling doClick. The clickable
 * views are also kept in their own fields so that unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.fenlenia.lsapp.bitpark.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlenia.lsapp.bitpark.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the next two
   * fields.
   */
  private View rbGoingtoVisitView;

  private View rbVisitorsRecordView;

  private View fabtnAddView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the decor view, so setContentView must already have run or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // findRequiredView throws when the id is missing, with a message naming both the field and the
    // click method, and castView then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_goingto_visit, "field 'rbGoingtoVisit' and method 'onViewClicked'");
    target.rbGoingtoVisit = Utils.castView(view, R.id.rb_goingto_visit, "field 'rbGoingtoVisit'", RadioButton.class);
    rbGoingtoVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_visitors_record, "field 'rbVisitorsRecord' and method 'onViewClicked'");
    target.rbVisitorsRecord = Utils.castView(view, R.id.rb_visitors_record, "field 'rbVisitorsRecord'", RadioButton.class);
    rbVisitorsRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.contentFrag = Utils.findRequiredViewAsType(source, R.id.content_frag, "field 'contentFrag'", FrameLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabtn_add, "field 'fabtnAdd' and method 'onViewClicked'");
    target.fabtnAdd = Utils.castView(view, R.id.fabtn_add, "field 'fabtnAdd'", ImageView.class);
    fabtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdress = null;
    target.rbGoingtoVisit = null;
    target.rbVisitorsRecord = null;
    target.rgTab = null;
    target.contentFrag = null;
    target.rlGroup = null;
    target.fabtnAdd = null;
    target.tvCompanyName = null;

    // Detaching the listeners ends the views' hold on the anonymous classes, which capture target,
    // so the activity is no longer reachable through its old views.
    rbGoingtoVisitView.setOnClickListener(null);
    rbGoingtoVisitView = null;
    rbVisitorsRecordView.setOnClickListener(null);
    rbVisitorsRecordView = null;
    fabtnAddView.setOnClickListener(null);
    fabtnAddView = null;
  }
}
