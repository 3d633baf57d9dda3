/*
 * Page holder whose server fields have only getters, so they come from reflective filling. show
 * and select also have setters because edit mode flips them on the client, and they start false on
 * every parsed item.
 */
package com.xm.emoji_package.bean;

import java.util.List;

/**
 * A page of emojis or categories. show / select are local edit-mode flags, not sent by the server.
 */
public class ClassifyBean {
    private int code;
    /**
     * This is a number of pages, not of items; it is 0 when the answer leaves it out.
     */
    private int count;//总页数
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returned as stored, so edits to the list or to its items change this page's own data.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int id;
        private String emoName;
        private String emoImgAddress;
        private String emoDowAddress;
        private boolean show;//编辑状态
        private boolean select;//选中状态

        public int getId() {
            return id;
        }

        public String getEmoName() {
            return emoName;
        }

        public String getEmoImgAddress() {
            return emoImgAddress;
        }

        public String getEmoDowAddress() {
            return emoDowAddress;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
