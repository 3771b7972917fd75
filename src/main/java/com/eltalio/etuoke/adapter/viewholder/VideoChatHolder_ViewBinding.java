/*
 * Ties VideoChatHolder's two text fields to views of the item layout by id, and releases them on
 * unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class VideoChatHolder_ViewBinding implements Unbinder {
  private VideoChatHolder target;

  @UiThread
  public VideoChatHolder_ViewBinding(VideoChatHolder target, View source) {
    this.target = target;

    // Both views must exist in source as CustomTextView, or this throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatHolder target = this.target;
    // target is cleared below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
  }
}
