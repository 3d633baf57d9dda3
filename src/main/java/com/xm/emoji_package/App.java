package com.xm.emoji_package;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * The Application (named in the manifest): library manifests are not merged, so the
 * libraries that need the application are started here.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);
    }
}
