/*
 * Assigns the holder's icon and name views from the item view by id, and clears them on unbind,
 * which may be called only once.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class GovTopAdapter$GovTopHolder_ViewBinding implements Unbinder {
  private GovTopAdapter.GovTopHolder target;

  public GovTopAdapter$GovTopHolder_ViewBinding(GovTopAdapter.GovTopHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view is not of the given class.
    target.iv_gov_icon = Utils.findRequiredViewAsType(source, R.id.iv_gov_icon, "field 'iv_gov_icon'", AppCompatImageView.class);
    target.tv_gov_name = Utils.findRequiredViewAsType(source, R.id.tv_gov_name, "field 'tv_gov_name'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    GovTopAdapter.GovTopHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gov_icon = null;
    target.tv_gov_name = null;
  }
}
