/*
 * Assigns MediaArticleListActivity's four ButterKnife view fields from the layout by id and nulls
 * them on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

public class MediaArticleListActivity_ViewBinding implements Unbinder {
  private MediaArticleListActivity target;

  public MediaArticleListActivity_ViewBinding(MediaArticleListActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public MediaArticleListActivity_ViewBinding(MediaArticleListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view is not of the given class; the
    // quoted field name appears in that failure's message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.lk_ui_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    MediaArticleListActivity target = this.target;
    // Unbinding twice throws. The target is cleared first, then each view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecyTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
