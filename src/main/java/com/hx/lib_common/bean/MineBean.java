/*
 * Holds one menu row's int icon, name and content in public fields that the constructor fills.
 */
package com.hx.lib_common.bean;

/**
 * One row of the "mine" menu.
 */
public class MineBean {
    public int itemIcon;
    public String itemName;
    public String itemContent;

    public MineBean(int itemIcon, String itemName, String itemContent) {
        this.itemIcon = itemIcon;
        this.itemName = itemName;
        this.itemContent = itemContent;
    }
}
