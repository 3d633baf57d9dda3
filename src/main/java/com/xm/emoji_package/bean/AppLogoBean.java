/*
 * Read-only answer holder with no setters. getDatas returns the nested list as stored, or null
 * when the answer carries no datas.
 */
package com.xm.emoji_package.bean;

import java.util.List;

/**
 * Answer of GET_APP_ICONA: one inner list per icon style.
 */
public class AppLogoBean {
    private int code;
    private List<List<DatasBean>> datas;

    public List<List<DatasBean>> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String imgAddress;
        private String typeName;

        public String getImgAddress() {
            return imgAddress;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
