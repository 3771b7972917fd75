// Stand-in for Umeng share SDK's (com.umeng.socialize, served by no registry) image media: keeps the URL or resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String mUrl;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
