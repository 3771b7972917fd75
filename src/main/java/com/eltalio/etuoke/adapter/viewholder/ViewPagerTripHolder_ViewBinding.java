/*
 * Assigns tv_content and v_line of a ViewPagerTripHolder from a root view and sets them back to
 * null in unbind(), which throws if called twice.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class ViewPagerTripHolder_ViewBinding implements Unbinder {
  private ViewPagerTripHolder target;

  public ViewPagerTripHolder_ViewBinding(ViewPagerTripHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    // The untyped findRequiredView is used because v_line is declared as a plain View, so no cast
    // check is needed; it still throws if the id is absent.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    ViewPagerTripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.v_line = null;
  }
}
