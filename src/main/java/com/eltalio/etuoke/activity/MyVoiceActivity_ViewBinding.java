/*
 * Assigns MyVoiceActivity's five view fields from its layout by ID and type, and clears them again
 * on unbind.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyVoiceActivity_ViewBinding implements Unbinder {
  private MyVoiceActivity target;

  @UiThread
  public MyVoiceActivity_ViewBinding(MyVoiceActivity target) {
    // Binding from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoiceActivity_ViewBinding(MyVoiceActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type throws at bind time, naming the field in the
    // message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
    target.mLayMyPushVoice = Utils.findRequiredViewAsType(source, R.id.lay_my_push_voice, "field 'mLayMyPushVoice'", LinearLayout.class);
    target.mLayMyQuestion = Utils.findRequiredViewAsType(source, R.id.lay_my_question, "field 'mLayMyQuestion'", LinearLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVoiceActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayMyPushVoice = null;
    target.mLayMyQuestion = null;
    target.mSwipeTarget = null;
  }
}
