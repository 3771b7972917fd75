/*
 * Opens a WeChat mini program: the caller sets the public fields, then sendReq creates an API
 * handle for appId and sends a launch request.
 */
package com.eltalio.etuoke.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 拉起微信小程序
 */
public class WXLaunchMiniUtil {
    public String appId;
    public String userName;
    public String path;
    public String miniprogramType;

    private final Activity mActivity;

    public WXLaunchMiniUtil(Activity activity) {
        mActivity = activity;
    }

    public void sendReq() {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // miniprogramType must hold a decimal integer; null or any other text makes parseInt throw
        // NumberFormatException before anything is sent.
        req.miniprogramType = Integer.parseInt(miniprogramType);
        api.sendReq(req);
    }
}
