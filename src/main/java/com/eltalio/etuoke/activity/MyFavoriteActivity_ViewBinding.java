/*
 * Fills MyFavoriteActivity's back icon, title and list fields from its layout, and empties them on
 * unbind so the views are no longer held.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSwipeTarget = null;
  }
}
