/*
 * Read-only holder of member packages, filled reflectively. The getters hand back stored values,
 * and data is null when the answer lacks it.
 */
package com.xm.emoji_package.bean;

import java.util.List;

/**
 * Answer of PAY_PACKAGE: the member packages.
 */
public class MemberCenterBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String setmealName;
        /**
         * Prices are doubles, so a value such as 9.9 is held as the nearest binary fraction rather
         * than exactly.
         */
        private double sjPrice;//实际价格
        private double ckPrice;//参考价格

        public int getId() {
            return id;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public double getSjPrice() {
            return sjPrice;
        }

        public double getCkPrice() {
            return ckPrice;
        }
    }
}
