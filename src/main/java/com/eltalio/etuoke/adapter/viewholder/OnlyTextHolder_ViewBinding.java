/*
 * Assigns OnlyTextHolder's two text fields from the item layout by id, and clears them in unbind,
 * which may run once.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class OnlyTextHolder_ViewBinding implements Unbinder {
  private OnlyTextHolder target;

  @UiThread
  public OnlyTextHolder_ViewBinding(OnlyTextHolder target, View source) {
    this.target = target;

    // Throws when tv_title or tv_time is missing from source or is not a CustomTextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyTextHolder target = this.target;
    // Clearing target below makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
  }
}
