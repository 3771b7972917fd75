/*
 * Looks up each view RadioActivity needs in its layout by resource id and stores it in the
 * matching activity field, then clears those fields again on unbind. A binding serves one activity
 * and searches either that activity's window decor view or a given root view. Every lookup goes
 * through Utils.findRequiredViewAsType, so all twenty views must exist with the stated types.
 * unbind works once, because it drops the stored activity before nulling the fields.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RadioActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set by the constructor and reset to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private RadioActivity target;

  public RadioActivity_ViewBinding(RadioActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set on its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RadioActivity_ViewBinding(RadioActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not under source or the
    // view is not of the given class; the quoted field text only names the field in that error.
    // The same holds for every lookup below.
    target.mTCVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTCVideoView'", TXCloudVideoView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", CustomTextView.class);
    target.mIvPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'mIvPlayPause'", AppCompatImageView.class);
    target.mIvSwitchLang = Utils.findRequiredViewAsType(source, R.id.iv_switch_lang, "field 'mIvSwitchLang'", AppCompatImageView.class);
    target.mIvSwitchLangMeng = Utils.findRequiredViewAsType(source, R.id.iv_switch_lang_meng, "field 'mIvSwitchLangMeng'", AppCompatImageView.class);
    target.mIvSwitchTimeZh = Utils.findRequiredViewAsType(source, R.id.iv_switch_time_zh, "field 'mIvSwitchTimeZh'", AppCompatImageView.class);
    target.mIvSwitchTimeMeng = Utils.findRequiredViewAsType(source, R.id.iv_switch_time_meng, "field 'mIvSwitchTimeMeng'", AppCompatImageView.class);
    target.mTvRadioTitle = Utils.findRequiredViewAsType(source, R.id.tv_radio_title, "field 'mTvRadioTitle'", CustomTextView.class);
    target.mLayRadioZh = Utils.findRequiredViewAsType(source, R.id.lay_radio_zh, "field 'mLayRadioZh'", RelativeLayout.class);
    target.mLayRadioMeng = Utils.findRequiredViewAsType(source, R.id.lay_radio_meng, "field 'mLayRadioMeng'", RelativeLayout.class);
    target.mTabZh = Utils.findRequiredViewAsType(source, R.id.tab_zh, "field 'mTabZh'", TabLayout.class);
    target.mVpContainerZh = Utils.findRequiredViewAsType(source, R.id.vp_container_zh, "field 'mVpContainerZh'", ViewPager.class);
    target.mTabMeng = Utils.findRequiredViewAsType(source, R.id.tab_meng, "field 'mTabMeng'", TabLayout.class);
    target.mVpContainerMeng = Utils.findRequiredViewAsType(source, R.id.vp_container_meng, "field 'mVpContainerMeng'", ViewPager.class);
    target.mLayLike = Utils.findRequiredViewAsType(source, R.id.lay_like, "field 'mLayLike'", LinearLayout.class);
    target.mLayComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'mLayComment'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mRecyRadio = Utils.findRequiredViewAsType(source, R.id.recy_radio, "field 'mRecyRadio'", RecyclerView.class);
    // mLayRadioTime is filled from the view with id lay_radio, so a layout change must keep that
    // id.
    target.mLayRadioTime = Utils.findRequiredViewAsType(source, R.id.lay_radio, "field 'mLayRadioTime'", RelativeLayout.class);
    target.mRadioTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_radio_time_close, "field 'mRadioTimeClose'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling it before touching the views makes a second call
    // fail at the null check.
    RadioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; reading these fields after unbind
    // gives null.
    target.mTCVideoView = null;
    target.mTvLikeCount = null;
    target.mIvPlayPause = null;
    target.mIvSwitchLang = null;
    target.mIvSwitchLangMeng = null;
    target.mIvSwitchTimeZh = null;
    target.mIvSwitchTimeMeng = null;
    target.mTvRadioTitle = null;
    target.mLayRadioZh = null;
    target.mLayRadioMeng = null;
    target.mTabZh = null;
    target.mVpContainerZh = null;
    target.mTabMeng = null;
    target.mVpContainerMeng = null;
    target.mLayLike = null;
    target.mLayComment = null;
    target.mIvBack = null;
    target.mRecyRadio = null;
    target.mLayRadioTime = null;
    target.mRadioTimeClose = null;
  }
}
