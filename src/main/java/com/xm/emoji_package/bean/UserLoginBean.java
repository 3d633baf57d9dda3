/*
 * Read by LoginActivity.postLogin: code 1 together with a non-null user counts as success, and
 * otherwise result carries the message that is shown.
 */
package com.xm.emoji_package.bean;

/**
 * Answer of the login and user requests: code, message and the user.
 */
public class UserLoginBean {
    private int code;
    private String result;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;
        private String userTelephone;
        private String userNumber;
        /**
         * LoginActivity stores any value other than 1 as 0.
         */
        private int vip;//1 = 会员

        public int getId() {
            return id;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public int getVip() {
            return vip;
        }
    }
}
