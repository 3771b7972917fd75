/*
 * Binds ServiceFragment's view fields with ButterKnife. The constructor looks up each id in the
 * inflated source view and assigns it to the matching field, and unbind clears them all.
 * findRequiredViewAsType throws if an id is missing or its view has another type, and names the
 * field in the message.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomServiceView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * It is set in the constructor and nulled in unbind; null means the bindings are already
     * cleared.
     */
    private ServiceFragment target;

    @UiThread
    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", CustomTextView.class);
        target.mServiceTraffic = Utils.findRequiredViewAsType(source, R.id.service_traffic, "field 'mServiceTraffic'", CustomServiceView.class);
        target.mServiceRecharge = Utils.findRequiredViewAsType(source, R.id.service_recharge, "field 'mServiceRecharge'", CustomServiceView.class);
        target.mServicePublic = Utils.findRequiredViewAsType(source, R.id.service_public, "field 'mServicePublic'", CustomServiceView.class);
        target.mLayUserInfo = Utils.findRequiredViewAsType(source, R.id.lay_user_info, "field 'mLayUserInfo'", RelativeLayout.class);
        target.mLayMyFav = Utils.findRequiredViewAsType(source, R.id.lay_my_fav, "field 'mLayMyFav'", RelativeLayout.class);
        target.mLayMyHistory = Utils.findRequiredViewAsType(source, R.id.lay_my_history, "field 'mLayMyHistory'", RelativeLayout.class);
        target.mLayMyComment = Utils.findRequiredViewAsType(source, R.id.lay_my_comment, "field 'mLayMyComment'", RelativeLayout.class);
        target.mLayMyVoice = Utils.findRequiredViewAsType(source, R.id.lay_my_voice, "field 'mLayMyVoice'", RelativeLayout.class);
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", AppCompatImageView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", AppCompatImageView.class);
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFragment target = this.target;
        // A second unbind call fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the fragment no longer holds the old view
        // hierarchy; code that uses these fields after unbind sees null.
        target.mTvNickName = null;
        target.mServiceTraffic = null;
        target.mServiceRecharge = null;
        target.mServicePublic = null;
        target.mLayUserInfo = null;
        target.mLayMyFav = null;
        target.mLayMyHistory = null;
        target.mLayMyComment = null;
        target.mLayMyVoice = null;
        target.mIvNotice = null;
        target.mIvUserAvatar = null;
        target.mIvSetting = null;
    }
}
