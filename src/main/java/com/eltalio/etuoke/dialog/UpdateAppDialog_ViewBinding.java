/*
 * Fills the four view fields of UpdateAppDialog by resource id and clears them again on unbind.
 * ButterKnife.bind(this, view) in the dialog reaches the two-argument constructor with the
 * inflated layout as the root.
 */
package com.eltalio.etuoke.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class UpdateAppDialog_ViewBinding implements Unbinder {
  private UpdateAppDialog target;

  public UpdateAppDialog_ViewBinding(UpdateAppDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppDialog_ViewBinding(UpdateAppDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name goes into the message.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", AppCompatImageView.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mBtnUpdate'", CustomButtonView.class);
    target.mTvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'mTvVersionValue'", CustomTextView.class);
    target.mTvVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_version_tip1, "field 'mTvVersionTip'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    UpdateAppDialog target = this.target;
    // A second unbind fails here instead of passing silently, because target was set to null by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mBtnUpdate = null;
    target.mTvVersionValue = null;
    target.mTvVersionTip = null;
  }
}
