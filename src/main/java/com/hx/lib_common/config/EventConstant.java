/*
 * Defines integer event codes 101 to 106 for login, logout, membership gifts, payment results and
 * profile refresh.
 */
package com.hx.lib_common.config;

public class EventConstant {
    public static final int LOGIN_SUCCESS = 101;//用户登录成功

    public static final int GIVE_MEMBERS = 102;//赠送会员成功
    public static final int LOG_OUT_SUCCESS = 103;//退出登录成功
    public static final int PAY_SUCCESS = 104;//支付成功
    public static final int PAYMENT_FAILURE = 105;//支付失败
    public static final int REFRESH_INFORMATION = 106;//刷新资料
}
