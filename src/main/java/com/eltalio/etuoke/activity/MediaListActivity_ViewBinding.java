/*
 * Connects MediaListActivity to its layout. The constructor looks up the back icon, the title text
 * and the list by id and stores them in the activity's fields. unbind nulls those fields and its
 * own reference, so the views are no longer held.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MediaListActivity_ViewBinding implements Unbinder {
  private MediaListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MediaListActivity_ViewBinding(MediaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
   * the view has another type.
   */
  public MediaListActivity_ViewBinding(MediaListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.recy_target, "field 'mRecyTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MediaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecyTarget = null;
  }
}
