package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class GovernmentFragment_ViewBinding implements Unbinder {
  private GovernmentFragment target;

  /**
   * Fails during binding if recy_target is missing or is not a RecyclerView.
   */
  public GovernmentFragment_ViewBinding(GovernmentFragment target, View source) {
    this.target = target;

    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.recy_target, "field 'mRecyTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GovernmentFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyTarget = null;
  }
}
