/*
 * Connects the fragment's two view fields to views found by id in the inflated layout. unbind
 * later sets those fields to null again, and it may run only once for each binding.
 */
package com.fenlenia.lsapp.bitpark.ui.device.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenia.lsapp.bitpark.R;

public class DeviceOnlineFragment_ViewBinding implements Unbinder {
  private DeviceOnlineFragment target;

  /**
   * findRequiredViewAsType throws if either id is missing from source or the view has another
   * type, so construction fails early rather than leaving a null field.
   */
  public DeviceOnlineFragment_ViewBinding(DeviceOnlineFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeviceOnlineFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
