/*
 * Binds MediaFragment's view fields to the views of its layout, and later clears them, as a
 * ButterKnife Unbinder. The constructor looks up four column rows (gov, site, WeiBo, WeChat), each
 * with an icon, a name text and a count text, and writes them straight into the fragment's fields.
 * unbind nulls the same sixteen fields. Each binding instance can be unbound only once.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MediaFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null means the bindings are already
   * cleared.
   */
  private MediaFragment target;

  /**
   * source must be the inflated root that holds every id below. findRequiredViewAsType throws an
   * exception naming the quoted field when an id is missing or has another view type, so a layout
   * that drops any of these views fails here instead of leaving a null field.
   */
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    target.mLayGovColumn = Utils.findRequiredViewAsType(source, R.id.lay_gov_column, "field 'mLayGovColumn'", RelativeLayout.class);
    target.mLaySiteColumn = Utils.findRequiredViewAsType(source, R.id.lay_site_column, "field 'mLaySiteColumn'", RelativeLayout.class);
    target.mLayWeiBoColumn = Utils.findRequiredViewAsType(source, R.id.lay_weibo_column, "field 'mLayWeiBoColumn'", RelativeLayout.class);
    target.mLayWeChatColumn = Utils.findRequiredViewAsType(source, R.id.lay_wechat_column, "field 'mLayWeChatColumn'", RelativeLayout.class);
    target.mIvGov = Utils.findRequiredViewAsType(source, R.id.iv_gov, "field 'mIvGov'", AppCompatImageView.class);
    target.mTvColumnGovName = Utils.findRequiredViewAsType(source, R.id.tv_column_gov_name, "field 'mTvColumnGovName'", CustomTextView.class);
    target.mTvColumnGovCount = Utils.findRequiredViewAsType(source, R.id.tv_column_gov_count, "field 'mTvColumnGovCount'", CustomTextView.class);
    target.mIvSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'mIvSite'", AppCompatImageView.class);
    target.mTvColumnSiteName = Utils.findRequiredViewAsType(source, R.id.tv_column_site_name, "field 'mTvColumnSiteName'", CustomTextView.class);
    target.mTvColumnSiteCount = Utils.findRequiredViewAsType(source, R.id.tv_column_site_count, "field 'mTvColumnSiteCount'", CustomTextView.class);
    target.mIvWeiBo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'mIvWeiBo'", AppCompatImageView.class);
    target.mTvColumnWeiBoName = Utils.findRequiredViewAsType(source, R.id.tv_column_weibo_name, "field 'mTvColumnWeiBoName'", CustomTextView.class);
    target.mTvColumnWeiBoCount = Utils.findRequiredViewAsType(source, R.id.tv_column_weibo_count, "field 'mTvColumnWeiBoCount'", CustomTextView.class);
    target.mIvWeChat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWeChat'", AppCompatImageView.class);
    target.mTvColumnWeChatName = Utils.findRequiredViewAsType(source, R.id.tv_column_wechat_name, "field 'mTvColumnWeChatName'", CustomTextView.class);
    target.mTvColumnWeChatCount = Utils.findRequiredViewAsType(source, R.id.tv_column_wechat_count, "field 'mTvColumnWeChatCount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing makes the instance single-use, so a repeated call
    // stops at the check above.
    this.target = null;

    // This list must match the constructor's assignments field for field, so the fragment keeps no
    // view reference after unbind.
    target.mLayGovColumn = null;
    target.mLaySiteColumn = null;
    target.mLayWeiBoColumn = null;
    target.mLayWeChatColumn = null;
    target.mIvGov = null;
    target.mTvColumnGovName = null;
    target.mTvColumnGovCount = null;
    target.mIvSite = null;
    target.mTvColumnSiteName = null;
    target.mTvColumnSiteCount = null;
    target.mIvWeiBo = null;
    target.mTvColumnWeiBoName = null;
    target.mTvColumnWeiBoCount = null;
    target.mIvWeChat = null;
    target.mTvColumnWeChatName = null;
    target.mTvColumnWeChatCount = null;
  }
}
