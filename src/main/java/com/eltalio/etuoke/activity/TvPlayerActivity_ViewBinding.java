/*
 * Looks up the seven views of TvPlayerActivity by id, assigns them to its fields and clears them
 * on unbind. Without a source view it searches the window's decor view. Each
 * findRequiredViewAsType call fails when an id is absent or its view is not of the stated class,
 * naming the quoted field in the message, so layout mismatches show at bind time. unbind clears
 * target before the fields, so it works once and a second call throws IllegalStateException. After
 * unbind the activity's view fields are null, so its click and tab code must not run after that.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TvPlayerActivity_ViewBinding implements Unbinder {
  private TvPlayerActivity target;

  public TvPlayerActivity_ViewBinding(TvPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TvPlayerActivity_ViewBinding(TvPlayerActivity target, View source) {
    this.target = target;

    target.mTCVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTCVideoView'", TXCloudVideoView.class);
    target.mTvVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_video_comment, "field 'mTvVideoComment'", CustomTextView.class);
    target.mTvVideoLike = Utils.findRequiredViewAsType(source, R.id.tv_video_like, "field 'mTvVideoLike'", CustomTextView.class);
    target.mLayVideoLike = Utils.findRequiredViewAsType(source, R.id.lay_video_like, "field 'mLayVideoLike'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TvPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTCVideoView = null;
    target.mTvVideoComment = null;
    target.mTvVideoLike = null;
    target.mLayVideoLike = null;
    target.mIvBack = null;
    target.mTab = null;
    target.mVpContainer = null;
  }
}
