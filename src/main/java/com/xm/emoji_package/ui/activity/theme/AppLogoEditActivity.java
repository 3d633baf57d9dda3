/*
 * Builds a home-screen shortcut that opens another installed app under a label and icon the user
 * chooses. The icon comes either from the logo_path extra, which is loaded and downloaded as a
 * URL, or from a single gallery pick; the target app comes back from AppListActivity through
 * onActivityResult. Saving runs in a fixed order: field checks, an optional dialog and
 * rewarded-video step, the storage permission request, a download when the icon is remote, then
 * setShort, which picks the pinning API by Android version. The download reports through the
 * RxHttpFile callbacks at the end, where onSuccess resumes the save.
 */
package com.xm.emoji_package.ui.activity.theme;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.FileConstant;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.emoji_package.R;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.databinding.ActivityAppLogoEditBinding;
import com.xm.emoji_package.dialog.AdvertisingTipsDialog;
import com.xm.emoji_package.receiver.ShortReceiver;
import com.xm.emoji_package.utlis.Base64Util;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class AppLogoEditActivity extends BaseActivity implements View.OnClickListener, RxhttpUtil.RxHttpFile {
    private ActivityAppLogoEditBinding logoEditBinding;
    /**
     * Request code for the gallery picker; the app picker uses 10, so onActivityResult can tell
     * the two apart.
     */
    private static final int REQUEST_CODE = 100;
    private String logoPath;
    /**
     * Package the shortcut will launch; it starts empty and is filled from the AppListActivity
     * result, and save stops with a toast while it is empty.
     */
    private String otherAppPackageName = "";
    /**
     * True while logoPath is the non-empty logo_path it was started with; a gallery pick clears it.
     * Saving then downloads logoPath first and builds the shortcut from the downloaded file in
     * onSuccess.
     */
    private boolean isNetWorkImg = false;
    private boolean isPermission = false;
    /**
     * Both are requested at save time, before the icon is downloaded or read.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Opens the editor with logoUrl as the starting icon; with a null or empty value nothing is
     * shown until a gallery pick.
     */
    public static void startAct(Activity activity, String logoUrl){
        Intent intent = new Intent(activity, AppLogoEditActivity.class);
        intent.putExtra("logo_path", logoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        logoPath = getIntent().getStringExtra("logo_path");

    }

    @Override
    protected ViewBinding getViewBinding() {
        logoEditBinding = ActivityAppLogoEditBinding.inflate(getLayoutInflater());
        return logoEditBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        logoEditBinding.baseTitle.tvTitle.setText("更换图标");
        // A non-empty starting path is treated as remote, so a later save downloads it first.
        if(!TextUtils.isEmpty(logoPath)){
            isNetWorkImg = true;
            setImgInfo(logoPath);
        }
        initListener();
    }

    /**
     * Shows the image in logoImage through Glide, which takes both the URL and local paths, and
     * hides the add placeholder and its text.
     */
    private void setImgInfo(String s) {
        logoEditBinding.logoImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(s).into(logoEditBinding.logoImage);
        logoEditBinding.addLogoImg.setVisibility(View.INVISIBLE);
        logoEditBinding.addLogoTv.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        logoEditBinding.baseTitle.imgBack.setOnClickListener(this);
        logoEditBinding.logoImage.setOnClickListener(this);
        logoEditBinding.addLogoImg.setOnClickListener(this);
        logoEditBinding.newAppName.setOnClickListener(this);
        logoEditBinding.logoSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_logo_img:
            case R.id.logo_image:
                openImageSelector();
                break;
            case R.id.img_back:

                ActivityUtils.finishActivity(this);
                break;
            case R.id.logo_save:
                // Checks run in the order target app, icon, new name; the first that fails shows
                // its toast and ends the save.
                if(otherAppPackageName != null && otherAppPackageName.isEmpty()) {
                    ToastMaker.showShortToast("您还未关联APP，请先关联APP");
                    return;
                } else if(logoPath!= null && logoPath.isEmpty()){
                    ToastMaker.showShortToast("您还未设置图标，请先设置图标");
                    return;
                }else if(TextUtils.isEmpty(logoEditBinding.logoNameEdit.getText().toString())){
                    ToastMaker.showShortToast("您还未设置APP新名称，请先设置APP新名称");
                    return;
                }
                // vip is read once when save is tapped, and the dialog's confirm handler uses that
                // value.
                int vip = MMKVUtils.getInt("user_vip", 0);
                // When motivationalvideo is 1 a tips dialog comes first: confirming goes straight
                // to permission() for vip 1 and through a rewarded video otherwise, while
                // cancelling only closes it. Any other value skips both steps.
                if(MMKVUtils.getInt("motivationalvideo", -1) == 1){
                    AdvertisingTipsDialog dialog = new AdvertisingTipsDialog(this);
                    dialog.show();
                    dialog.setOnConfirmListener(new AdvertisingTipsDialog.OnConfirmListener() {
                        @Override
                        public void confirm() {
                            dialog.dismiss();
                            if(vip == 1){
                                permission();
                            } else {
                                watchAds();
                            }

                        }
                    });
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    permission();
                }


                break;
            case R.id.new_app_name:
                // Request 10 pairs with result code 5 from AppListActivity.
                startActivityForResult(new Intent(this, AppListActivity.class), 10);
                break;
        }

    }
    /**
     * 激励视频
     */
    public void watchAds() {
        // 实例化激励广告
        CSJAdvHelper.loadCSJVideo(ActivityUtils.getTopActivity(), "YOUR_REWARD_AD_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
                permission();
            }

            @Override
            public void onFail(int code) {
                ToastMaker.showShortToast("视频加载失败");
            }
        });
    }
    private void permission() {
        // Once both storage permissions are granted, a remote icon is downloaded to the path from
        // FileConstant.getImageFilePath with this activity receiving the callbacks, while a picked
        // file goes straight to setShort. On denial only a toast is shown.
        AndPermission.with(this)
                .runtime()
                .permission(needPermissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限申请成功
                        if(isNetWorkImg){
                            RxhttpUtil.getInstance().downloadFile(logoPath, FileConstant.getImageFilePath(AppLogoEditActivity.this), AppLogoEditActivity.this, AppLogoEditActivity.this);
                        } else {
                            setShort(logoPath);
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastMaker.showShortToast("暂无存储权限,无法更改");
                    }
                }).start();
    }
    private void setShort(String filePath) {

        // Android O and later use the platform ShortcutManager, older versions
        // ShortcutManagerCompat; both take the label from logoNameEdit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            addShortCut(this, otherAppPackageName, logoEditBinding.logoNameEdit.getText().toString(), filePath);
        } else {
            addShortCutLow(this, otherAppPackageName, logoEditBinding.logoNameEdit.getText().toString(), filePath);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void addShortCut(Context context, String packageName, String shortName, String filePath) {
        // The icon file is turned into a bitmap through Base64Util.compressImageFromFile.
        Bitmap icoBitmap = Base64Util.compressImageFromFile(filePath);
        ShortcutManager shortcutManager =  (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        // If the launcher cannot pin shortcuts, nothing is requested and no message appears.
        if (shortcutManager.isRequestPinShortcutSupported()) {
        // The target's own launch intent is reused with its action set to VIEW, so tapping the
        // shortcut opens that app.
        Intent shortcutIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        // The id joins package and current time with '&', for example a.b&12345, so each save pins
        // a new shortcut instead of updating an earlier one.
        ShortcutInfo pinShortcutInfo =
                new ShortcutInfo.Builder(context, packageName + "&" + System.currentTimeMillis())
                        .setIcon(Icon.createWithBitmap(icoBitmap))
                        .setShortLabel(shortName)
                        .setIntent(shortcutIntent)
                        .build();

            // After the user accepts the pin, the system delivers this broadcast to ShortReceiver;
            // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across saves.
            Intent pinnedShortcutCallbackIntent =
                    new Intent(context, ShortReceiver.class);
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                    pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    successCallback.getIntentSender());
        }
    }

    public void addShortCutLow(Context mContext, String packageName, String shortName, String filePath) {
        // 添加快捷方式
        Bitmap icoBitmap = Base64Util.compressImageFromFile(filePath);
        Intent shortcutIntent = getPackageManager().getLaunchIntentForPackage(packageName);// 桌面图标对应的意图

        // Same timestamped id scheme with '-' as separator, so repeated saves also give distinct
        // shortcuts.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(mContext, packageName + "-" + System.currentTimeMillis())
                .setIcon(IconCompat.createWithBitmap(icoBitmap))
                .setShortLabel(shortName)
                .setIntent(shortcutIntent)
                .build();
        // setAction replaces the constructor's action, so the callback broadcast carries
        // INSTALL_SHORTCUT.
        Intent pinnedShortcutCallbackIntent = new Intent("android.intent.action.INSERT");
        pinnedShortcutCallbackIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        PendingIntent successCallback = PendingIntent.getBroadcast(this, 200,
                pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ShortcutManagerCompat chooses how to pin on this version; on releases before O it goes
        // through the launcher's install-shortcut broadcast.
        ShortcutManagerCompat.requestPinShortcut(this, info, successCallback.getIntentSender());

    }

    /**
     * Single-image gallery pick without camera, returned under REQUEST_CODE.
     */
    private void openImageSelector() {
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // App picked in AppListActivity: keep its package for the shortcut and show its name in
        // the newAppName view.
        if(requestCode == 10 && resultCode == 5){
            otherAppPackageName = data.getStringExtra("packageName");
            logoEditBinding.newAppName.setText(data.getStringExtra("appName"));
        }
        // Gallery result: the first path in select_result becomes the icon; a missing or empty
        // list returns silently, an empty path asks for a new pick.
        if( requestCode ==REQUEST_CODE && data != null){

            List<String> images = data.getStringArrayListExtra("select_result");
            if(images == null || images.isEmpty()){
                return;
            }
            String imagePath = images.get(0);
            if(TextUtils.isEmpty(imagePath)){
                ToastMaker.showShortToast("请重新选择图片");
                return;
            }
            logoPath = imagePath;
            // A picked file is local, so the next save skips the download.
            isNetWorkImg = false;
            setImgInfo(imagePath);
        }

    }

    /**
     * Start, progress and finish of the download need no handling; only success and error affect
     * the save.
     */
    @Override
    public void onFileStart() {

    }

    @Override
    public void onProgress(int progress, long downloadedBytes, long totalBytes) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(String filePath) {
        // filePath is the downloaded copy, so the shortcut bitmap is read from local storage, not
        // from the URL.
        setShort(filePath);
    }

    @Override
    public void onError(String msg) {
        // A failed download ends the save with a toast and no shortcut is requested.
        ToastMaker.showShortToast("图标下载失败");
    }
}
