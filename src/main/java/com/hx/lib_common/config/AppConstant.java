/*
 * Holds shared constants: four integer colour-mode codes and, in SPKey, the string key names for
 * user and ad-related values such as phone, VIP state, ad switches and ad versions.
 */
package com.hx.lib_common.config;

public class AppConstant {

    /**
     * The modes are the plain ints 0 to 3, compared by value; nothing here checks that a given
     * mode lies in that range.
     */
    public static final int Color_All = 0;
    public static final int Color_White = 1;
    public static final int Color_Blue = 2;
    public static final int Color_White_Blue = 3;

    /**
     * Fields in an interface are implicitly public static final; each key string must stay unique,
     * or two settings would resolve to the same entry.
     */
    public interface SPKey {
        /*
        用户手机号
         */
        String USER_TELE_PHONE = "user_Telephone";

        /*
        是否是会员
         */
        String USER_VIP = "user_vip";

        /*
        用户id
         */
        String USERID = "user_id";

        /*
        领导ID
         */
        String USER_NUMBER = "user_number";

        /*
        广告开关
         */
        String PLUGINSCREEN = "plugInScreen";

        /*
        解锁视频广告
         */
        String MOTIVATIONAL_VIDEO = "motivationalvideo";

        /*
        开屏广告
         */
        String OPEN_SCREEN = "openScreen";

        /*
        信息流广告
         */
        String INFORMATION_FLOW = "informationFlow";

        /*
        头像
         */
        String HEAD_PORTRAITS = "head_portraits";

        /*
        新插屏广告id
         */
        String NEW_PLUGIN_ADS = "newPlugInAds";
        /**
         * From here the keys carry no descriptive comment, and unlock_time keeps its lower-case
         * name as written.
         */
        String unlock_time = "unlock_time";
        String DRAW_INFORMATION_FLOW = "drawInformationFlow";
        String FULLSCREEN_VIDEO = "fullScreenVideo";

        String EDITIONFF = "editionff";//广告版本
        String EDITIONGG = "editiongg";//第三方广告版本
        String NUMBER_ADS_UNLOCKED = "number_ads_unlocked";
        String BANNER = "banner";//banner广告
    }
}
