/*
 * Fills the seven bound view fields of RegisterUserActivity from its layout by resource id and
 * clears them on unbind, searching the window decor view by default. It follows the same pattern
 * as the other activity bindings.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomEditTextView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserActivity_ViewBinding(RegisterUserActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or its view has another
    // type, so the layout must contain all seven views.
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", CustomButtonView.class);
    target.mTvSendSMS = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mTvSendSMS'", CustomTextView.class);
    target.mTvFunTitle = Utils.findRequiredViewAsType(source, R.id.tv_fun_title, "field 'mTvFunTitle'", CustomTextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", CustomEditTextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", CustomEditTextView.class);
    target.mEtPW = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'mEtPW'", CustomEditTextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any of these fields gives null.
    target.mBtnRegister = null;
    target.mTvSendSMS = null;
    target.mTvFunTitle = null;
    target.mEtMobile = null;
    target.mEtVerifyCode = null;
    target.mEtPW = null;
    target.mIvBack = null;
  }
}
