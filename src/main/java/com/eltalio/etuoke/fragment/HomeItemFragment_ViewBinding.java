/*
 * Looks up the fragment's RecyclerView and SwipeToLoadLayout by id in the given root view and
 * nulls both on unbind. Each lookup throws when the id is absent or the view has another type. A
 * second unbind throws because target is already null.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

public class HomeItemFragment_ViewBinding implements Unbinder {
  private HomeItemFragment target;

  public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
    this.target = target;

    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.lk_ui_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    HomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
