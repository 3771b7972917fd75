// Stand-in for Umeng share SDK's (com.umeng.socialize, served by no registry) entry point: sign-in answers the
// listener as the real SDK does when the platform's app is not installed (onStart, then onError).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Umeng's message for error code 2008 (UmengErrorCode.NotInstall). */
    static final String NOT_INSTALL = "错误码：2008 错误信息：没有安装应用";
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALL));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no platform app is ever started, so no result belongs to the SDK
    }
}
