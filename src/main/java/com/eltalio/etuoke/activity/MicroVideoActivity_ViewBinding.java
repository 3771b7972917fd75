/*
 * Fills MicroVideoActivity's list and back-icon fields from its layout, and clears them on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class MicroVideoActivity_ViewBinding implements Unbinder {
  private MicroVideoActivity target;

  public MicroVideoActivity_ViewBinding(MicroVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MicroVideoActivity_ViewBinding(MicroVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MicroVideoActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvBack = null;
  }
}
