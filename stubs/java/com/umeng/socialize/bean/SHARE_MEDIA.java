// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// the platforms the app signs in or shares with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    // 微信
    WEIXIN,
    // 微信朋友圈
    WEIXIN_CIRCLE
}
