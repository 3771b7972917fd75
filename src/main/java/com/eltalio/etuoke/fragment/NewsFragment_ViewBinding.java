/*
 * Binds NewsFragment's ViewPager and tab RecyclerView from the layout and clears both on unbind.
 * The constructor throws if vp_container or recy_target is missing or has another view type.
 * unbind nulls the stored target first, so an instance can be unbound once and a second call
 * throws.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.recy_target, "field 'mRecyTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContainer = null;
    target.mRecyTarget = null;
  }
}
