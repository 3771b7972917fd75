/*
 * Assigns RadioTimeHolder's text and image fields from the item layout by id, and clears them on
 * unbind, which is allowed once.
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

public class RadioTimeHolder_ViewBinding implements Unbinder {
  private RadioTimeHolder target;

  @UiThread
  public RadioTimeHolder_ViewBinding(RadioTimeHolder target, View source) {
    this.target = target;

    // Both ids are required. A missing view, or one that is not of the stated class, makes
    // construction throw.
    target.tv_radio_txt = Utils.findRequiredViewAsType(source, R.id.tv_radio_txt, "field 'tv_radio_txt'", CustomTextView.class);
    target.iv_radio_right = Utils.findRequiredViewAsType(source, R.id.iv_radio_right, "field 'iv_radio_right'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioTimeHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_radio_txt = null;
    // iv_radio_right is public, so any other code that reads it after this point gets null.
    target.iv_radio_right = null;
  }
}
