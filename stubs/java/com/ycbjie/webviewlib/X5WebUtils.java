// Stand-in for com.ycbjie.webviewlib (YCWebView, the Tencent X5 browser kernel wrapper, served by no registry):
// the app uses no X5 WebView, so init only accepts the call.
package com.ycbjie.webviewlib;

import android.content.Context;

public class X5WebUtils {
    public static void init(Context context) {
    }
}
