/*
 * Attaches LoginActivity's thirteen view fields to views found by id under a root view: the back
 * button, login button, mode tabs, input fields, links and three social-login icons. unbind sets
 * them all back to null. The one-argument constructor uses the activity window's decor view as
 * that root, so the content view must already be set.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the stated class;
    // the quoted field name is used in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", CustomButtonView.class);
    target.mTvRegisterUser = Utils.findRequiredViewAsType(source, R.id.tv_register_user, "field 'mTvRegisterUser'", CustomTextView.class);
    target.mTvLoginMobile = Utils.findRequiredViewAsType(source, R.id.tv_login_mobile, "field 'mTvLoginMobile'", CustomTextView.class);
    target.mTvLoginPW = Utils.findRequiredViewAsType(source, R.id.tv_login_pw, "field 'mTvLoginPW'", CustomTextView.class);
    target.mTvSendSMS = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mTvSendSMS'", CustomTextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", CustomEditTextView.class);
    target.mEtPW = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'mEtPW'", CustomEditTextView.class);
    target.mTvFindPW = Utils.findRequiredViewAsType(source, R.id.tv_find_pw, "field 'mTvFindPW'", CustomTextView.class);
    target.mTvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement, "field 'mTvServiceAgreement'", CustomTextView.class);
    target.mIvLoginWeiXin = Utils.findRequiredViewAsType(source, R.id.iv_login_weixin, "field 'mIvLoginWeiXin'", AppCompatImageView.class);
    target.mIvLoginWB = Utils.findRequiredViewAsType(source, R.id.iv_login_weibo, "field 'mIvLoginWB'", AppCompatImageView.class);
    target.mIvLoginQQ = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'mIvLoginQQ'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity throws NullPointerException, and the
    // activity no longer holds references to its views.
    target.mIvBack = null;
    target.mBtnLogin = null;
    target.mTvRegisterUser = null;
    target.mTvLoginMobile = null;
    target.mTvLoginPW = null;
    target.mTvSendSMS = null;
    target.mEtMobile = null;
    target.mEtPW = null;
    target.mTvFindPW = null;
    target.mTvServiceAgreement = null;
    target.mIvLoginWeiXin = null;
    target.mIvLoginWB = null;
    target.mIvLoginQQ = null;
  }
}
