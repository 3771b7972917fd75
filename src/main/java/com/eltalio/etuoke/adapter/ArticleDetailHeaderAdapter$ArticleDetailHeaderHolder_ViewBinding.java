/*
 * Fills the detail header holder's view fields from the inflated item view, looking each one up by
 * id, and clears them again on unbind. The constructor looks up the title, the time, the web view
 * and the four share areas, and unbind nulls the same fields. unbind may be called only once.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import im.delight.android.webview.AdvancedWebView;

public class ArticleDetailHeaderAdapter$ArticleDetailHeaderHolder_ViewBinding implements Unbinder {
  private ArticleDetailHeaderAdapter.ArticleDetailHeaderHolder target;

  public ArticleDetailHeaderAdapter$ArticleDetailHeaderHolder_ViewBinding(
      ArticleDetailHeaderAdapter.ArticleDetailHeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or if the view is not
    // of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", AdvancedWebView.class);
    target.lay_share_qq = Utils.findRequiredViewAsType(source, R.id.lay_share_qq, "field 'lay_share_qq'", RelativeLayout.class);
    target.lay_share_weibo = Utils.findRequiredViewAsType(source, R.id.lay_share_weibo, "field 'lay_share_weibo'", RelativeLayout.class);
    target.lay_share_wechat = Utils.findRequiredViewAsType(source, R.id.lay_share_wechat, "field 'lay_share_wechat'", RelativeLayout.class);
    target.lay_share_moment = Utils.findRequiredViewAsType(source, R.id.lay_share_moment, "field 'lay_share_moment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetailHeaderAdapter.ArticleDetailHeaderHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder no longer keeps references to the views.
    target.tv_title = null;
    target.tv_time = null;
    target.web_view = null;
    target.lay_share_qq = null;
    target.lay_share_weibo = null;
    target.lay_share_wechat = null;
    target.lay_share_moment = null;
  }
}
