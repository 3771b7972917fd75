/*
 * Fills ThreePicHolder's three image fields and two text fields from an item layout by id, and
 * clears them in unbind. All lookups happen in the constructor, so a missing id fails when the
 * binding is built.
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

public class ThreePicHolder_ViewBinding implements Unbinder {
  private ThreePicHolder target;

  @UiThread
  public ThreePicHolder_ViewBinding(ThreePicHolder target, View source) {
    this.target = target;

    // The three image lookups require AppCompatImageView and the two text lookups require
    // CustomTextView. A view of another class throws just as a missing one does.
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", AppCompatImageView.class);
    target.iv_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", AppCompatImageView.class);
    target.iv_pic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv_pic3'", AppCompatImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreePicHolder target = this.target;
    // unbind nulls target, so a second call stops here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic1 = null;
    target.iv_pic2 = null;
    target.iv_pic3 = null;
    target.tv_time = null;
    target.tv_title = null;
  }
}
