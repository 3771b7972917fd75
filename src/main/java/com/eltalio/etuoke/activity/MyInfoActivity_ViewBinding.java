/*
 * Assigns MyInfoActivity's six view fields from its layout by ID and type, and clears them again
 * on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is missing or its view has a different type, naming
    // the field in the message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", CustomTextView.class);
    target.mLayNickName = Utils.findRequiredViewAsType(source, R.id.lay_nickname, "field 'mLayNickName'", RelativeLayout.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", AppCompatImageView.class);
    target.mLayAvatar = Utils.findRequiredViewAsType(source, R.id.lay_avatar, "field 'mLayAvatar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binder no longer holds the
    // activity.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mLayNickName = null;
    target.mIvUserAvatar = null;
    target.mLayAvatar = null;
  }
}
