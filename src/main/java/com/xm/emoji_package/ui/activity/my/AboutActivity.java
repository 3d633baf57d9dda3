/*
 * Shows the about page: a title, a back button that finishes the activity, and the version name
 * read through VersionsUtils. afterViews writes through aboutBinding, which only getViewBinding
 * assigns, so the binding must exist before afterViews runs.
 */
package com.xm.emoji_package.ui.activity.my;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.utils.VersionsUtils;
import com.xm.emoji_package.databinding.ActivityAboutBinding;

/**
 * About page: the app's name (from the layout) and its version.
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding aboutBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        aboutBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        return aboutBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        aboutBinding.baseTitle.tvTitle.setText("关于我们");
        aboutBinding.baseTitle.imgBack.setOnClickListener(view -> finish());
        // The label is the fixed prefix plus the version name, e.g. "版本 1.0" when the name is 1.0.
        aboutBinding.tvVersion.setText("版本 " + VersionsUtils.getVersionName(this));
    }
}
