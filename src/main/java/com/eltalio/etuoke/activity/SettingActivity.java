/*
 * Shows the settings screen: the app version, the current size of the cache directory, an about
 * page, cache cleaning behind a confirm dialog, and logout. Logout clears the app-wide user,
 * overwrites its saved copy and posts an EBus event before closing. The cache size label is
 * computed when the data is set up and again after each cleaning that succeeds.
 */
package com.eltalio.etuoke.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.utils.AppVersionUtils;
import com.eltalio.etuoke.utils.DataCleanManager;
import com.eltalio.etuoke.utils.EBus;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.tv_about_us)
    CustomTextView mTvAboutUS;
    @BindView(R.id.tv_version_info)
    CustomTextView mTvVersionInfo;
    @BindView(R.id.tv_cache_size)
    CustomTextView mTvCacheSize;
    @BindView(R.id.btn_logout)
    CustomButtonView mBtnLogout;
    @BindView(R.id.lay_clean_cache)
    RelativeLayout mLayCleanCache;
    private String mCacheSize = "0";

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvVersionInfo.setText("v" + AppVersionUtils.getVersionName(mContext));
        bindCacheSize();
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
        clickView(mBtnLogout);
        clickView(mTvAboutUS);
        clickView(mLayCleanCache);
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        if (v == mIvBack) {
            finish();
        } else if (v == mBtnLogout) {
            // The user is cleared first, so the JSON written next is that of the cleared value,
            // which replaces the entry RegisterUserActivity saves after registration.
            App.sAppUserInfo = null;
            SharedPrefsUtils.setPrefString(mContext, "user_info", Context.MODE_PRIVATE, "login_user_info", GsonUtils.toJson(App.sAppUserInfo));
            // Posts 2 on EBus, a value registration does not use, before the screen closes.
            EBus.send(2);
            finish();
        } else if (v == mTvAboutUS) {
            NormalWebViewActivity.startActivity(mContext, "http://m.newsportal.example:8001/h5/etkq/news.html?aid=15154");
        } else if (v == mLayCleanCache) {
            // Because the dialog is not cancelable, back and outside taps do nothing and one of
            // its two buttons must end it; the cancel button only closes it.
            new AlertDialog.Builder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("是否清理缓存数据？")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The toast and the label refresh happen only if deleteDir reports
                            // success; the dialog is dismissed either way.
                            if (DataCleanManager.deleteDir(mContext.getCacheDir())) {
                                ToastUtils.showToast("清理完成");
                                bindCacheSize();
                            }
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Measures the cache directory with getFolderSize and shows the result through getFormatSize;
     * it is called from initData and after a successful clean.
     */
    private void bindCacheSize() {
        mTvCacheSize.setText(DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(mContext.getCacheDir())));
    }
}
