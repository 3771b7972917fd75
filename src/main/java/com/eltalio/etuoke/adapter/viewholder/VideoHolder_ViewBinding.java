/*
 * Connects the views of one inflated item layout to the fields of a VideoHolder in the ButterKnife
 * Unbinder form, and later releases them. The constructor looks up each id in the given root view
 * and stores the view in the matching holder field. unbind() sets those same seven fields back to
 * null and forgets the target.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.zhangqie.zqvideolibrary.ZQVideoPlayerStandard;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", ZQVideoPlayerStandard.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.lay_like = Utils.findRequiredViewAsType(source, R.id.lay_like, "field 'lay_like'", RelativeLayout.class);
    target.lay_fav = Utils.findRequiredViewAsType(source, R.id.lay_fav, "field 'lay_fav'", RelativeLayout.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", CustomTextView.class);
    target.iv_user_fav = Utils.findRequiredViewAsType(source, R.id.iv_user_fav, "field 'iv_user_fav'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.tv_title = null;
    target.tv_user_name = null;
    target.lay_like = null;
    target.lay_fav = null;
    target.tv_praise_count = null;
    target.iv_user_fav = null;
  }
}
