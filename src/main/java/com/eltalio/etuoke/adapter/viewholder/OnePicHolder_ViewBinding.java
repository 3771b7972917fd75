/*
 * Links OnePicHolder's title, time and picture fields to views found by id in an item layout, and
 * releases them on unbind. Every lookup happens in the constructor. unbind nulls the fields and
 * refuses a second call.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class OnePicHolder_ViewBinding implements Unbinder {
  private OnePicHolder target;

  @UiThread
  public OnePicHolder_ViewBinding(OnePicHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. For
    // example, iv_pic1 must be an AppCompatImageView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnePicHolder target = this.target;
    // target is set to null just below, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.iv_pic1 = null;
  }
}
