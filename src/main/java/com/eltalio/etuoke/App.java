/*
 * Sets up process-wide services when the app starts: the web view library, toasts, analytics,
 * social sharing and crash reporting. It also loads the saved login user and a saved collection
 * string into public static fields, so other code can read them without touching preferences.
 * attachBaseContext runs before onCreate and installs MultiDex first.
 */
package com.eltalio.etuoke;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.eltalio.etuoke.model.AppUserInfo;
import com.eltalio.etuoke.model.BaseColumn;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.ycbjie.webviewlib.X5WebUtils;

public class App extends Application {
    /**
     * Set once in onCreate from the JSON in preferences. It holds whatever GsonUtils.fromJson
     * returns when nothing was saved.
     */
    public static AppUserInfo sAppUserInfo;
    public static BaseColumn sAllBaseColumn;
    public static int sCurSid = 9;
    public static String sCollectionStr;

    @Override
    public void onCreate() {
        super.onCreate();
        X5WebUtils.init(this);
        ToastUtils.initToast(this);
        // Reads the private preference file "user_info", key "login_user_info". It gets null when
        // no user was ever saved.
        String aJsonString = SharedPrefsUtils.getPrefString(this, "user_info", Context.MODE_PRIVATE, "login_user_info", null);
        sAppUserInfo = GsonUtils.fromJson(aJsonString, AppUserInfo.class);

        //初始化组件化基础库，所有第三方组件都必须依赖基础库
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);

        //友盟第三方分享配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");

        /* 第三个参数：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志 */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Uses the short overload and defaults to an empty string when no collection was stored.
        sCollectionStr = SharedPrefsUtils.getPrefString(this, "collection_key", "");

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate and its library setup.
        MultiDex.install(this);
    }
}
