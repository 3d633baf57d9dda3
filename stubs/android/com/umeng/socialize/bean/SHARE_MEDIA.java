/*
 * Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize; not served by any reachable
 * registry): the platforms the app shares to or signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
