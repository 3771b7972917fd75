/*
 * Binds MicroVideoFragment's single RecyclerView field for ButterKnife and clears it again. The
 * constructor throws if swipe_target is missing from source. unbind nulls the stored target, so it
 * works only once and a second call throws.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class MicroVideoFragment_ViewBinding implements Unbinder {
  private MicroVideoFragment target;

  public MicroVideoFragment_ViewBinding(MicroVideoFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
  }
}
