/*
 * Collects server endpoints as static strings that are not final, so any code can reassign them at
 * runtime. Apart from the two agreement addresses, every path is relative with no host, so a base
 * address has to be joined on before a request is made.
 */
package com.hx.lib_common.config;

public class HttpApi {
    /**
     * These two are absolute addresses of text documents, unlike every other field in this class.
     */
    public static String USER_AGREEMENT = "http://zjz.example/xy/yhxy.txt";
    public static String PRIVACY_AGREEMENT = "http://ewm.example/emoys/ysxybqb2.txt";

    /**
     * All the relative paths share the fuzhu_web prefix and end in .action.
     */
    public static String APP_USER_LOGIN = "fuzhu_web/appUser/appUserLogin.action";//登录接口

    public static String APP_WX_LOGIN = "fuzhu_web/appUser/insertWXUser.action";//绑定手机号和登录接口

    public static String GET_EMOTICON = "fuzhu_web/emoticon/getEmoticon.action";//获取表情包

    public static String GET_EMO_CONTENT = "fuzhu_web/emoContent/getEmoContent.action";//获取表情内容

    public static String GET_APPUSER = "fuzhu_web/appUser/getAppUserId.action";//获取用户信息

    public static String GET_EMOID = "fuzhu_web/emoContent/getEmoId.action";//获取表情id

    public static String CHECK_UPDATES = "fuzhu_web/edition/getApk.action";//检测更新

    public static String LOG_OUT = "fuzhu_web/appUser/appDelUserId.action";//退出登录

    public static String USER_VIP = "fuzhu_web/appUser/selectUserVip.action";//查询会员

    /**
     * The feedback, content upload, package list and payment entries below carry no description.
     */
    public static String INSERT_FEEDBACK="fuzhu_web/feedback/insertfeedback.action";

    public static String INSERTEMO_CONTENT="fuzhu_web/emoContent/insertemoContent.action";

    public static String PAY_PACKAGE="fuzhu_web/setmeal/getAppSetmeal.action";

    public static String ALI_PAY="fuzhu_web/aliPay/toPay.action";

    public static String WXWRAP_PAY = "fuzhu_web/wxPayXX/toWXWrapPayXX.action";//微信支付
    public static String ADD_EMO_USER_VIP = "fuzhu_web/appEmoaUser/addEmoUserVip.action";//会员增加

    public static String DELETE_EMOCONTENT = "fuzhu_web/emoContent/deleteEmoContent.action";//删除表情

    public static String GET_CODE = "fuzhu_web/appRwmaUser/sampleTest.action";//获取邀请码
    public static String GET_APP_ICONA = "fuzhu_web/appMhIcon/getAppMhIcona.action";//获取首页图标

    /**
     * Differs from GET_EMOTICON, both in path and in action name, despite the shared description.
     */
    public static String GET_EMOCON = "fuzhu_web/emoticon/getEmoCon.action";//获取表情包

    public static String WHETHER_OPEN = "fuzhu_web/edition/getGG.action";//审核接口
}
