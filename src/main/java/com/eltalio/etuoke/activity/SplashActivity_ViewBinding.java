/*
 * Looks up the four views of SplashActivity by id, stores them in its fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each lookup is required, so a missing id or a wrong view class
 * fails at bind time. unbind works once; a second call throws IllegalStateException.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", AppCompatImageView.class);
    target.mTvJumpHome = Utils.findRequiredViewAsType(source, R.id.tv_jump_home, "field 'mTvJumpHome'", CustomTextView.class);
    target.mLayAdPic = Utils.findRequiredViewAsType(source, R.id.lay_ad_pic, "field 'mLayAdPic'", RelativeLayout.class);
    target.mIvDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_default_pic, "field 'mIvDefaultPic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mIvSplash = null;
    target.mTvJumpHome = null;
    target.mLayAdPic = null;
    target.mIvDefaultPic = null;
  }
}
