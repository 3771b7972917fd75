/*
 * Shows the launch screen, loads the start configuration from the server and moves on to
 * MainActivity once storage permissions are granted. Control runs from bindView to
 * fetchAppStartConfig, whose onNext stores mStartConfig and calls bindConfig. bindConfig picks the
 * ad picture or the default picture and then calls handlePermissions. From there startApplication
 * posts a delayed switch to MainActivity, either at once or after onRequestPermissionsResult. If
 * the permission is refused, mCommonDoubleButtonDialog offers to cancel, which finishes, or to
 * open the settings. Until the config request succeeds, mStartConfig stays empty and bindConfig
 * and startApplication do nothing.
 */
package com.eltalio.etuoke.activity;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.constants.PermissionsInfo;
import com.eltalio.etuoke.dialog.CommonBtnDialog;
import com.eltalio.etuoke.model.YunAppStartConfig;
import com.eltalio.etuoke.utils.DialogFragmentUtils;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.utils.PermissionUtil;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    AppCompatImageView mIvSplash;
    @BindView(R.id.tv_jump_home)
    CustomTextView mTvJumpHome;
    @BindView(R.id.lay_ad_pic)
    RelativeLayout mLayAdPic;
    @BindView(R.id.iv_default_pic)
    AppCompatImageView mIvDefaultPic;
    /**
     * Request code sent with the storage permission request in handlePermissions;
     * onRequestPermissionsResult rechecks the permissions rather than comparing this code.
     */
    private final int MUST_PERMISSONS_CODE = 1000;
    /**
     * Written only in onRequestPermissionsResult from a fresh check; handlePermissions runs its
     * own check instead of reading this flag.
     */
    private boolean hasMustPermissions = false;
    /**
     * Set from the last successful fetch; while it is null neither bindConfig nor startApplication
     * acts, so the splash screen stays up.
     */
    private YunAppStartConfig mStartConfig;
    /**
     * setListener attaches its listener, so initData must have created it first; it is shown only
     * when storage access is missing after a request.
     */
    CommonBtnDialog mCommonDoubleButtonDialog;

    @Override
    protected void initData() {
        super.initData();
        mCommonDoubleButtonDialog = new CommonBtnDialog();
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Starting the fetch here drives the whole launch; every path to MainActivity begins with
        // this request's onNext.
        fetchAppStartConfig();
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mTvJumpHome);
        mCommonDoubleButtonDialog.setListener(new CommonBtnDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
                // Cancel closes the splash screen without starting the app.
                finish();
            }

            @Override
            public void onRightClick() {
                // Sends the user to the system screen to grant storage access by hand.
                PermissionUtil.gotoPermission(mContext);
            }

            @Override
            public void onOkClick() {

            }
        });
    }

    private void fetchAppStartConfig() {
        NetParamBuilder netParamBuilder = new NetParamBuilder();
        netParamBuilder.addParam("sid", 9);
        // Runs on the io scheduler and delivers on the main thread, so onNext may touch views; the
        // subscription is handed to rxAddDisposable.
        UserApi.createApi().getAppStartConfig(netParamBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<YunAppStartConfig>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        rxAddDisposable(disposable);
                    }

                    @Override
                    public void onNext(YunAppStartConfig startConfig) {
                        super.onNext(startConfig);
                        // Stored before bindConfig because bindConfig and later startApplication
                        // read the field, not a parameter.
                        mStartConfig = startConfig;
                        bindConfig();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions again instead of reading grantResults.
        hasMustPermissions = hasAllPermissionsGranted(PermissionsInfo.READ_WRITE_PERMISSIONS);
        if (!hasMustPermissions) {
            mCommonDoubleButtonDialog.setTitleStr("权限设置");
            // The template is filled with the app name, the permission label and the app name
            // again.
            mCommonDoubleButtonDialog.setContentStr(String.format(getString(R.string.lk_permission_setting_info_tip), getString(R.string.app_name), "存储空间权限", getString(R.string.app_name)));
            mCommonDoubleButtonDialog.setLeftBtnStr("取消");
            mCommonDoubleButtonDialog.setRightBtnStr("设置");
            mCommonDoubleButtonDialog.setCancelable(true);
            DialogFragmentUtils.showDialogFragment(mActivity, getSupportFragmentManager(), mCommonDoubleButtonDialog);
        } else {
            startApplication();
        }
    }

    /**
     * With storage access already granted the app starts at once; otherwise a request is made and
     * onRequestPermissionsResult continues. Below Android M no runtime request is made.
     */
    private void handlePermissions() {
        if (handleMustPermissions()) {
            startApplication();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionsInfo.READ_WRITE_PERMISSIONS, MUST_PERMISSONS_CODE);
            }
        }
    }

    private boolean handleMustPermissions() {
        return hasAllPermissionsGranted(PermissionsInfo.READ_WRITE_PERMISSIONS);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        // Only shows a toast; it neither navigates nor cancels the pending delayed start.
        if (view == mTvJumpHome) {
            ToastUtils.showToast("去首页！！");
        }
    }

    /**
     * Uses only the first ad entry. Example: a non-empty adv list shows mLayAdPic with adv[0]'s
     * image and hides the default picture, and an empty list does the reverse. The picture is
     * chosen before handlePermissions, so it is set before any permission request.
     */
    private void bindConfig() {
        if (EmptyUtils.isNotEmpty(mStartConfig)) {
            // 封面
            if (EmptyUtils.isNotEmpty(mStartConfig.getAdv())) {
                mLayAdPic.setVisibility(View.VISIBLE);
                mIvDefaultPic.setVisibility(View.GONE);
                ImageLoaderManager.getInstance().displayImg(mContext, mIvSplash, mStartConfig.getAdv().get(0).getImgUrl());
            } else {
                mLayAdPic.setVisibility(View.GONE);
                mIvDefaultPic.setVisibility(View.VISIBLE);
            }
            handlePermissions();
        }
    }

    /**
     * The delay defaults to 2 seconds and is replaced by the first ad's pageTime when ads exist.
     * For example, pageTime 5 posts the switch after 5 * 1000 = 5000 ms. With no config nothing is
     * posted.
     */
    private void startApplication() {
        if (EmptyUtils.isNotEmpty(mStartConfig)) {
            // 启动页
            int delayTime = 2;
            if (EmptyUtils.isNotEmpty(mStartConfig.getAdv())) {
                delayTime = mStartConfig.getAdv().get(0).getPageTime();
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the switch if the activity is already finishing, for example after the
                    // user backs out during the delay.
                    if (isFinishing()) {
                        return;
                    }
                    startActivity(MainActivity.class);
                    // Finishing takes the splash off the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }, delayTime * 1000);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }
}
