/*
 * Lets a user sign in either with a mobile number and password or through a WeChat, Weibo or QQ
 * account via the UMeng share SDK. On success it stores the returned user info globally and in
 * shared preferences. onLayoutViewClick routes clicks to mode switching, other screens or a login
 * request, and bindPositionType restyles the form for the mode held in mCurPosition. Both login
 * paths build a NetParamBuilder with sid, des and a DES-encrypted sign, send it on an IO thread,
 * and handle the AppUserInfo reply on the main thread. A successful login also posts 1 on EBus,
 * and onEbusEvent finishes this screen whenever it receives 1.
 */
package com.eltalio.etuoke.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.model.AppUserInfo;
import com.eltalio.etuoke.utils.DesECBUtil;
import com.eltalio.etuoke.utils.EBus;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.EtUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.Md5Utils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomEditTextView;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements UMAuthListener {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.btn_login)
    CustomButtonView mBtnLogin;
    @BindView(R.id.tv_register_user)
    CustomTextView mTvRegisterUser;
    @BindView(R.id.tv_login_mobile)
    CustomTextView mTvLoginMobile;
    @BindView(R.id.tv_login_pw)
    CustomTextView mTvLoginPW;
    @BindView(R.id.tv_send_sms)
    CustomTextView mTvSendSMS;
    @BindView(R.id.et_mobile)
    CustomEditTextView mEtMobile;
    @BindView(R.id.et_pw)
    CustomEditTextView mEtPW;
    @BindView(R.id.tv_find_pw)
    CustomTextView mTvFindPW;
    @BindView(R.id.tv_service_agreement)
    CustomTextView mTvServiceAgreement;
    @BindView(R.id.iv_login_weixin)
    AppCompatImageView mIvLoginWeiXin;
    @BindView(R.id.iv_login_weibo)
    AppCompatImageView mIvLoginWB;
    @BindView(R.id.iv_login_qq)
    AppCompatImageView mIvLoginQQ;

    /**
     * These are the values of mCurPosition: 0 shows the SMS-code form and 1 the password form. The
     * screen starts in password mode.
     */
    private final int LOGIN_TYPE_MOBILE = 0;
    private final int LOGIN_TYPE_PASSWORD = 1;

    private int mCurPosition = LOGIN_TYPE_PASSWORD;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for EBus events here and unregisters in onDestroy, so onEbusEvent only fires
        // while the activity exists.
        EBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBus.unregister(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        bindPositionType();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The views registered here are the ones compared in onLayoutViewClick; mTvSendSMS is not
        // among them.
        clickView(mIvBack);
        clickView(mBtnLogin);
        clickView(mTvRegisterUser);
        clickView(mTvLoginMobile);
        clickView(mTvLoginPW);
        clickView(mTvServiceAgreement);
        clickView(mTvFindPW);
        clickView(mIvLoginWeiXin);
        clickView(mIvLoginWB);
        clickView(mIvLoginQQ);
    }

    /**
     * Any Integer posted on EBus arrives here on the main thread. Only 1, the value both login
     * success handlers send, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEbusEvent(Integer type) {
        if (type == 1) {
            finish();
        }
    }

    /**
     * Restyles the form for mCurPosition. The active tab takes the app colour and the other turns
     * black. Mobile mode shows the send-SMS link and a numeric code field; password mode shows the
     * forgot-password link and a masked text field.
     */
    private void bindPositionType() {
        if (mCurPosition == LOGIN_TYPE_MOBILE) {
            mTvLoginMobile.setTextColor(getColor(R.color.app_normal_color));
            mTvLoginPW.setTextColor(Color.BLACK);
            mTvFindPW.setVisibility(View.INVISIBLE);
            mTvSendSMS.setVisibility(View.VISIBLE);
            mEtPW.setHint("验证码");
            mEtPW.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (mCurPosition == LOGIN_TYPE_PASSWORD) {
            mTvLoginMobile.setTextColor(Color.BLACK);
            mTvLoginPW.setTextColor(getColor(R.color.app_normal_color));
            mTvFindPW.setVisibility(View.VISIBLE);
            mTvSendSMS.setVisibility(View.GONE);
            mEtPW.setHint("密码");
            mEtPW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Clearing the field on every switch, including the first call from bindView, stops text
        // typed for one mode from carrying over to the other.
        mEtPW.setText("");
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        if (v == mIvBack) {
            finish();
        } else if (v == mBtnLogin) {
            ToastUtils.showToast("登录");
            if (mCurPosition == LOGIN_TYPE_PASSWORD) {
                loginWithPW();
            }
        } else if (v == mTvRegisterUser) {
            // RegisterUserActivity serves both sign-up and password recovery, chosen by the enter
            // type constant passed here.
            RegisterUserActivity.startActivity(mContext, RegisterUserActivity.ENTER_TYPE_REGISTER);
        } else if (v == mTvLoginMobile) {
            mCurPosition = LOGIN_TYPE_MOBILE;
            bindPositionType();
        } else if (v == mTvLoginPW) {
            mCurPosition = LOGIN_TYPE_PASSWORD;
            bindPositionType();
        } else if (v == mTvServiceAgreement) {
            NormalWebViewActivity.startActivity(mContext, "http://m.portal.example:8001/h5/etkq/news.html?aid=15061");
        } else if (v == mTvFindPW) {
            RegisterUserActivity.startActivity(mContext, RegisterUserActivity.ENTER_TYPE_FORGET);
        } else if (v == mIvLoginWeiXin) {
            // getPlatformInfo is given this activity as the auth listener, so the result comes
            // back through onComplete, onError or onCancel below.
            UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
        } else if (v == mIvLoginWB) {
            UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.SINA, this);
        } else if (v == mIvLoginQQ) {
            UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.QQ, this);
        }
    }

    /**
     * 密码登录
     */
    private void loginWithPW() {
        // If either field is empty, shows a toast and returns before any request is built,
        // checking the mobile number first.
        String mobile = EtUtils.getEtString(mEtMobile);
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        String pw = EtUtils.getEtString(mEtPW);
        if (EmptyUtils.isEmpty(pw)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("mobile", mobile);
        // The password is sent only as its Md5Utils hash, and the same hashed value goes into the
        // sign below.
        builder.addParam("password", Md5Utils.encode(pw));
        builder.addParam("sid", 9);
        builder.addParam("des", 1);
        // The sign is the DES encryption, under ApiConstant.DES_ECB_KEY, of sid, mobile and hashed
        // password joined as text. For sid 9 and mobile 13800000000, the plain text is 9, then
        // 13800000000, then the hash, with no separators.
        String sign = DesECBUtil.encryptDES(builder.getParam("sid") + mobile + builder.getParam("password"), ApiConstant.DES_ECB_KEY);
        builder.addParam("sign", sign);

        // The network call runs on the IO scheduler and results are delivered on the main thread,
        // so onNext may touch views and call finish.
        UserApi.createApi().loginWeb(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<AppUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(AppUserInfo sAppUserInfo) {
                        super.onNext(sAppUserInfo);
                        // On success the user info is kept in App.sAppUserInfo for the running
                        // process and as JSON under login_user_info in the private user_info
                        // preferences. The handler then sends 1 on EBus and finishes. A failed
                        // reply only shows the server message.
                        if (sAppUserInfo.isSuccess()) {
                            App.sAppUserInfo = sAppUserInfo;
                            SharedPrefsUtils.setPrefString(mContext, "user_info", MODE_PRIVATE, "login_user_info", GsonUtils.toJson(sAppUserInfo));
                            ToastUtils.showToast("登录成功");
                            EBus.send(1);
                            finish();
                        } else {
                            ToastUtils.showToast(sAppUserInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * 第三方登录的回调
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Maps the platform to uType: WeChat 3, QQ 2, Sina Weibo 1. It copies the name, uid and
        // iconurl entries of the SDK result map into nickName, code and faceUrl. Any other
        // platform adds no uType.
        NetParamBuilder builder = new NetParamBuilder();
        if (share_media == SHARE_MEDIA.WEIXIN) {
            builder.addParam("uType", 3);
        } else if (share_media == SHARE_MEDIA.QQ) {
            builder.addParam("uType", 2);
        } else if (share_media == SHARE_MEDIA.SINA) {
            builder.addParam("uType", 1);
        }
        builder.addParam("nickName", map.get("name"));
        builder.addParam("code", map.get("uid"));
        builder.addParam("faceUrl", map.get("iconurl"));
        withOther(builder);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Shows the SDK's error message as a toast; the platform and action code are not used.
        ToastUtils.showToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastUtils.showToast("授权取消！");
    }

    /**
     * 第三方登录
     */
    private void withOther(NetParamBuilder builder) {
        // Adds the same sid and des values as password login. The sign here is the DES encryption
        // of sid, code and nickName joined as text, so for sid 9, uid 12345 and name abc it covers
        // 912345abc.
        builder.addParam("sid", 9);
        builder.addParam("des", 1);
        String sign = DesECBUtil.encryptDES(builder.getParam("sid") + builder.getParam("code") + builder.getParam("nickName"), ApiConstant.DES_ECB_KEY);
        builder.addParam("sign", sign);

        // The reply is handled as in loginWithPW: success stores the user info, shows a toast,
        // sends 1 on EBus and finishes, and failure shows the server message.
        UserApi.createApi().loginOther(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<AppUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(AppUserInfo sAppUserInfo) {
                        super.onNext(sAppUserInfo);
                        if (sAppUserInfo.isSuccess()) {
                            App.sAppUserInfo = sAppUserInfo;
                            SharedPrefsUtils.setPrefString(mContext, "user_info", MODE_PRIVATE, "login_user_info", GsonUtils.toJson(sAppUserInfo));
                            ToastUtils.showToast("登录成功");
                            EBus.send(1);
                            finish();
                        } else {
                            ToastUtils.showToast(sAppUserInfo.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI so the third-party authorization started
        // by the social icons can complete and call back into this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
