/*
 * Serves one screen for two flows, chosen by an int in the launching intent: creating an account,
 * and resetting a password, both from a mobile number, a password and an SMS code. The launch
 * helper stores the mode, initData reads it back, bindView sets the title from it and the main
 * button dispatches on it. Each request builds its parameters in a NetParamBuilder, adds a sign
 * computed from some of them, sends it on an IO thread and handles the reply on the main thread. A
 * successful registration becomes the app-wide user, is saved to shared preferences and is
 * announced on EBus before the screen closes.
 */
package com.eltalio.etuoke.activity;

import android.content.Context;
import android.content.Intent;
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
import com.eltalio.etuoke.utils.CommonUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class RegisterUserActivity extends BaseActivity {
    /**
     * Mode values carried in the intent extra; any other value leaves the title as the layout has
     * it and makes the main button do nothing.
     */
    public static final int ENTER_TYPE_REGISTER = 0;
    public static final int ENTER_TYPE_FORGET = 1;
    /**
     * Intent extra key shared by startActivity and initData.
     */
    private static String ENTER_DATA = "ENTER_DATA";
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_fun_title)
    CustomTextView mTvFunTitle;
    @BindView(R.id.et_mobile)
    CustomEditTextView mEtMobile;
    @BindView(R.id.et_verify_code)
    CustomEditTextView mEtVerifyCode;
    @BindView(R.id.et_pw)
    CustomEditTextView mEtPW;
    @BindView(R.id.tv_send_sms)
    CustomTextView mTvSendSMS;
    @BindView(R.id.btn_register)
    CustomButtonView mBtnRegister;
    /**
     * Starts as register, so a launch without the extra behaves as registration.
     */
    private int mEnterType = ENTER_TYPE_REGISTER;

    /**
     * Launching through this method is how the mode gets into the intent; starting the activity
     * another way falls back to the register mode.
     */
    public static void startActivity(Context context, int enterType) {
        Intent intent = new Intent(context, RegisterUserActivity.class);
        intent.putExtra(ENTER_DATA, enterType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register_user;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // getIntExtra is only reached when the extra exists, and its default is again the register
        // mode.
        if (intent.hasExtra(ENTER_DATA)) {
            mEnterType = intent.getIntExtra(ENTER_DATA, ENTER_TYPE_REGISTER);
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Reads mEnterType, so the mode must already be taken from the intent when this runs;
        // otherwise the register title is shown.
        if (mEnterType == ENTER_TYPE_REGISTER) {
            mTvFunTitle.setText("注册账户");
        } else if (mEnterType == ENTER_TYPE_FORGET) {
            mTvFunTitle.setText("找回密码");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Registers the three views with the base click handling so that their taps reach
        // onLayoutViewClick.
        clickView(mBtnRegister);
        clickView(mTvSendSMS);
        clickView(mIvBack);
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        // The tapped view is matched by identity against the bound fields.
        if (v == mBtnRegister) {
            if (mEnterType == ENTER_TYPE_REGISTER) {
                registerUser();
            } else if (mEnterType == ENTER_TYPE_FORGET){
                forgetPassWord();
            }
        } else if (v == mTvSendSMS) {
            sendSMS();
        } else if (v == mIvBack) {
            finish();
        }
    }
    /**
     * Asks the server to text a code to the typed number; only the number is checked, not the
     * password or code fields.
     */
    private void sendSMS() {
        String mobile = EtUtils.getEtString(mEtMobile);
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // The countdown on the send text starts before the request goes out and runs whatever the
        // reply is; the view is passed in a WeakReference, so the timer does not keep it strongly
        // reachable.
        CommonUtils.startTimer(new WeakReference<>(mTvSendSMS),"获取验证码",30,1);
        NetParamBuilder paramBuilder = new NetParamBuilder();
        paramBuilder.addParam("mobile",mobile);
        paramBuilder.addParam("sid",9);
        paramBuilder.addParam("appName", "\u4e91\u4e0a\u9102\u6258\u514b");
        paramBuilder.addParam("des", 1);
        // The sign input joins sid, appName and mobile, as read back from the builder, with no
        // separator; with sid 9 the string starts with "9", followed directly by the app name and
        // then the number.
        String sign = DesECBUtil.encryptDES(paramBuilder.getParam("sid") + paramBuilder.getParam("appName") + paramBuilder.getParam("mobile"), ApiConstant.DES_ECB_KEY);
        paramBuilder.addParam("sign", sign);
        // The request runs on the IO scheduler and its reply arrives on the Android main thread,
        // where toasts and finish may be called.
        UserApi.createApi().sendSMS(paramBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<AppUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the activity so that it can be disposed
                        // along with it.
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(AppUserInfo sAppUserInfo) {
                        super.onNext(sAppUserInfo);
                        // On failure the server's message from the reply is shown as is.
                        if (sAppUserInfo.isSuccess()) {
                            ToastUtils.showToast("验证码已发送");
                        } else {
                            ToastUtils.showToast(sAppUserInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks mobile, then password, then code; the first empty one stops the request with its own
     * toast, so a tap shows at most one message.
     */
    private void registerUser() {
        String mobile = EtUtils.getEtString(mEtMobile);
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        String password = EtUtils.getEtString(mEtPW);
        if (EmptyUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        String verifyCode = EtUtils.getEtString(mEtVerifyCode);
        if (EmptyUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        NetParamBuilder paramBuilder = new NetParamBuilder();
        paramBuilder.addParam("mobile",mobile);
        paramBuilder.addParam("mobile",mobile);
        // Only the encoded form of the password goes into the parameters, and the sign below reads
        // back that same encoded value.
        paramBuilder.addParam("password",Md5Utils.encode(password));
        paramBuilder.addParam("code",verifyCode);//手机验证码
        paramBuilder.addParam("sid",9);
        paramBuilder.addParam("nickName",mobile);
        paramBuilder.addParam("des", 1);
        // The sign input is sid, nickName, mobile and password joined with no separator; nickName
        // equals mobile, so with sid 9 and mobile "123" the string is "9123123" followed by the
        // encoded password.
        String sign = DesECBUtil.encryptDES(paramBuilder.getParam("sid") + paramBuilder.getParam("nickName") + paramBuilder.getParam("mobile") + paramBuilder.getParam("password"), ApiConstant.DES_ECB_KEY);
        paramBuilder.addParam("sign", sign);
        UserApi.createApi().registerUser(paramBuilder.build())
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
                            // On success the reply becomes the app-wide user and is saved as JSON
                            // in the "user_info" preferences under "login_user_info", the same
                            // entry SettingActivity overwrites on logout.
                            App.sAppUserInfo = sAppUserInfo;
                            SharedPrefsUtils.setPrefString(mContext, "user_info", Context.MODE_PRIVATE, "login_user_info", GsonUtils.toJson(sAppUserInfo));
                            ToastUtils.showToast("注册成功");
                            // Posts 1 on EBus before closing; logout posts 2, so listeners can
                            // tell the two events apart by value.
                            EBus.send(1);
                            finish();
                        } else {
                            ToastUtils.showToast(sAppUserInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the password-reset request with the same three checks and parameters as registerUser,
     * but with a different sign layout and endpoint, and without storing the user.
     */
    private void forgetPassWord() {
        String mobile = EtUtils.getEtString(mEtMobile);
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        String password = EtUtils.getEtString(mEtPW);
        if (EmptyUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        String verifyCode = EtUtils.getEtString(mEtVerifyCode);
        if (EmptyUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        NetParamBuilder paramBuilder = new NetParamBuilder();
        paramBuilder.addParam("mobile",mobile);
        paramBuilder.addParam("nickName",mobile);
        paramBuilder.addParam("password", Md5Utils.encode(password));
        paramBuilder.addParam("code",verifyCode);//手机验证码
        paramBuilder.addParam("sid",9);
        paramBuilder.addParam("des", 1);
        // Unlike registration, this sign puts a pipe between sid, mobile and the encoded password:
        // with sid 9 and mobile "123" the input is "9|123|" followed by the encoded password.
        String sign = DesECBUtil.encryptDES(paramBuilder.getParam("sid") + "|" + paramBuilder.getParam("mobile") + "|" + paramBuilder.getParam("password"), ApiConstant.DES_ECB_KEY);
        paramBuilder.addParam("sign", sign);
        UserApi.createApi().forgetPasswordWeb(paramBuilder.build())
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
                        // On success a toast is shown and the screen closes; App.sAppUserInfo and
                        // the saved preferences are left as they were.
                        if (sAppUserInfo.isSuccess()) {
                            ToastUtils.showToast("登录成功");
                            finish();
                        } else {
                            ToastUtils.showToast(sAppUserInfo.getMsg());
                        }
                    }
                });
    }
}
