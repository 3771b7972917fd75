/*
 * Fills SettingActivity's seven bound view fields from its layout by resource id and clears them
 * on unbind, using the window decor view as the default search root.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if any id is missing or has another
    // type, so a layout without one of these seven views fails as soon as the binding is built.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mTvAboutUS = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'mTvAboutUS'", CustomTextView.class);
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", CustomTextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", CustomTextView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", CustomButtonView.class);
    target.mLayCleanCache = Utils.findRequiredViewAsType(source, R.id.lay_clean_cache, "field 'mLayCleanCache'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are, so a repeated call is caught
    // by the null check and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields drop the activity's view references; code that reads them after unbind sees
    // null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAboutUS = null;
    target.mTvVersionInfo = null;
    target.mTvCacheSize = null;
    target.mBtnLogout = null;
    target.mLayCleanCache = null;
  }
}
