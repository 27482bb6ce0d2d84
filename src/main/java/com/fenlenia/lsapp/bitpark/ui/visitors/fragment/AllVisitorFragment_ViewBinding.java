/*
 * Binder that wires AllVisitorFragment's views: the constructor finds the RecyclerView and
 * SwipeRefreshLayout by id under the given root view and assigns them to the fragment's fields,
 * and unbind nulls those fields again. unbind can run once per binder, since it clears target
 * first and a second call finds it null and throws IllegalStateException.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenia.lsapp.bitpark.R;

public class AllVisitorFragment_ViewBinding implements Unbinder {
  private AllVisitorFragment target;

  public AllVisitorFragment_ViewBinding(AllVisitorFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before target is cleared so the fields can still be reset afterwards.
    AllVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
