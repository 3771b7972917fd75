/*
 * Assigns NormalWebViewActivity's web view, back icon and title fields from its layout, and clears
 * them on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import im.delight.android.webview.AdvancedWebView;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
  private NormalWebViewActivity target;

  @UiThread
  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type throws at bind time, naming the field in the
    // message.
    target.mNormalWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mNormalWebView'", AdvancedWebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    NormalWebViewActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalWebView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
  }
}
