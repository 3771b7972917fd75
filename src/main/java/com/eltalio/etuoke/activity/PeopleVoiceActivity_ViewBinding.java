/*
 * Binds PeopleVoiceActivity's back button, title and RecyclerView from a root view, and nulls them
 * on unbind. Utils.findRequiredViewAsType is given a field description with each id, for use when
 * a view is absent or of the wrong type.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class PeopleVoiceActivity_ViewBinding implements Unbinder {
  private PeopleVoiceActivity target;

  public PeopleVoiceActivity_ViewBinding(PeopleVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVoiceActivity_ViewBinding(PeopleVoiceActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeopleVoiceActivity target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
  }
}
