package com.xm.emoji_package.bean;

import java.util.List;

/**
 * One icon style of the theme tab: its name and its image URLs.
 */
public class StyleBean {
    private String name;
    private List<String> imgList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
