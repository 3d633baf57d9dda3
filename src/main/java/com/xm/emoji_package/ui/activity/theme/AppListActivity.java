/*
 * Lists the apps on the device that have a launcher entry, leaving out this app, and returns the
 * tapped one to the caller as an activity result. afterViews builds the list once through
 * getAppList and hands that same list to AppInfoAdapter. It registers this activity as the
 * item-child click listener, so onItemChildClick can look up appList by adapter position. The
 * result carries the extras packageName and appName under result code 5, which the caller matches
 * before reading them.
 */
package com.xm.emoji_package.ui.activity.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseActivity;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.AppInfoAdapter;
import com.xm.emoji_package.bean.AppInfo;
import com.xm.emoji_package.databinding.ActivityAppListBinding;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private ActivityAppListBinding appListBinding;
    /**
     * Replaced in afterViews by the list from getAppList, which is also the adapter's list, so
     * click positions index into it directly.
     */
    private List<AppInfo> appList = new ArrayList<>();
    @Override
    protected ViewBinding getViewBinding() {
        appListBinding = ActivityAppListBinding.inflate(getLayoutInflater());
        return appListBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        appListBinding.baseTitle.tvTitle.setText("APP列表");
        appList = getAppList(this);
        AppInfoAdapter adapter = new AppInfoAdapter(R.layout.recycler_appinfo_item, appList);
        appListBinding.appRecycler.setLayoutManager(new LinearLayoutManager(this));
        appListBinding.appRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }


    /**
     * 获取设备上已经安装的应用
     *
     * @param context
     *            设备上下文环境
     * @return 当前设备上已安装应用的基本信息
     */
    private static List<AppInfo> getAppList(Context context) {
        Intent intent;
        PackageManager pm;
        List<ResolveInfo> lstResInfo;
        ResolveInfo resInfo;
        AppInfo appInfo;
        List<AppInfo> lstAppInfo;
        lstAppInfo = new ArrayList<AppInfo>();
        pm = context.getPackageManager();
        intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Matches activities declaring MAIN plus LAUNCHER, the ones a launcher shows; a package
        // with several such activities yields one entry for each.
        lstResInfo = pm.queryIntentActivities(intent, 0);
        for (int i = 0; i < lstResInfo.size(); i++) {
            resInfo = lstResInfo.get(i);
            // ActivityInfo 返回关于Activity以及activity的包名信息
            String packageName = resInfo.activityInfo.packageName;
            // Skips this app's own launcher entry so it cannot be chosen as a target.
            if (packageName.equals(context.getPackageName())) {
                continue;
            }
            appInfo = new AppInfo();
            appInfo.setIco(resInfo.activityInfo.applicationInfo
                    .loadIcon(pm));
            appInfo.setName(resInfo.activityInfo.applicationInfo.loadLabel(pm)
                    .toString());
            appInfo.setPackageName(packageName);
            // Explicit intent aimed at that exact launcher activity, stored on the AppInfo
            // alongside icon, label and package.
            Intent launchIntent = new Intent();
            // 组装包名和该app第一个activity全类名的Component
            ComponentName componentName = new ComponentName(packageName, resInfo.activityInfo.name);
            launchIntent.setComponent(componentName);
            appInfo.setIntent(launchIntent);
            lstAppInfo.add(appInfo);

        }

        return lstAppInfo;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Result code 5 and both extras are what AppLogoEditActivity checks for its request 10;
        // finishing hands control back there.
        Intent intent = new Intent();
        intent.putExtra("packageName", appList.get(position).getPackageName());
        intent.putExtra("appName", appList.get(position).getName());
        setResult(5, intent);
        finish();

    }
}
