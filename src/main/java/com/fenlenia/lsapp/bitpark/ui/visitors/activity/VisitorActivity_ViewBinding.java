/*
 * Binds VisitorActivity's tab layout, pager and add button by view id from a root view. It also
 * attaches a click listener to the add button that calls onViewClicked, and unbind undoes all of
 * this.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenlenia.lsapp.bitpark.R;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  private View fabtnAddView;

  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Throws if the id is missing; the quoted text names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.fabtn_add, "field 'fabtnAdd' and method 'onViewClicked'");
    target.fabtnAdd = Utils.castView(view, R.id.fabtn_add, "field 'fabtnAdd'", FloatingActionButton.class);
    fabtnAddView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.fabtnAdd = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    fabtnAddView.setOnClickListener(null);
    fabtnAddView = null;
  }
}
