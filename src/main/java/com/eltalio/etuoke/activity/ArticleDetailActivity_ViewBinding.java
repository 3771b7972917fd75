/*
 * Looks up each of the activity's eight bound views by ID, assigns them to its fields, and clears
 * those fields on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view has another type, so
    // the layout and these fields must match.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mIvArticleComment = Utils.findRequiredViewAsType(source, R.id.iv_article_comment, "field 'mIvArticleComment'", AppCompatImageView.class);
    target.mIvArticlePraise = Utils.findRequiredViewAsType(source, R.id.iv_article_praise, "field 'mIvArticlePraise'", AppCompatImageView.class);
    target.mIvArticleCollection = Utils.findRequiredViewAsType(source, R.id.iv_article_collection, "field 'mIvArticleCollection'", AppCompatImageView.class);
    target.mLayComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'mLayComment'", LinearLayout.class);
    target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds the views.
    target.mIvBack = null;
    target.mIvShare = null;
    target.mTvTitle = null;
    target.mIvArticleComment = null;
    target.mIvArticlePraise = null;
    target.mIvArticleCollection = null;
    target.mLayComment = null;
    target.mRecyTarget = null;
  }
}
