// Stand-in for Umeng share SDK's (com.umeng.socialize, served by no registry) platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}
