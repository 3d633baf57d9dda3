/*
 * Plain mutable holder filled field by field through its setters. Nothing is checked, so any field
 * stays null until its setter runs.
 */
package com.xm.emoji_package.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An installed launcher app: icon, label, package and its launch intent.
 */
public class AppInfo {
    private Drawable ico;
    private String name;
    private String packageName;
    private Intent intent;

    public Drawable getIco() {
        return ico;
    }

    public void setIco(Drawable ico) {
        this.ico = ico;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores the reference as given, so later changes made to that same Intent object show through
     * here.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
