/*
 * Shows one emoji image, passed in by id and two addresses, and lets the user add or remove it
 * from favourites, save it, share it, or open it in the editor. afterViews starts several
 * asynchronous steps: it fetches the user record to set the VIP flag, queries whether this emoji
 * is a favourite, loads a banner ad when the stored flag is 1, and requests storage permissions.
 * Save and share are gated the same way: VIP users and users whose banner flag is not 1 go
 * straight through, while the rest first watch a rewarded video whose completion action resumes
 * the step. Downloads report back through the RxHttpFile callbacks this activity implements. State
 * set by async callbacks (userVip, isCollect, isNeedCheck) is later read by onClick.
 */
package com.xm.emoji_package.ui.activity.emoji;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.FileConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.glide.GlideUtil;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xm.emoji_package.R;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.UserLoginBean;
import com.xm.emoji_package.databinding.ActivityEmojiDetailsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmojiDetailsActivity extends BaseActivity implements View.OnClickListener, RxhttpUtil.RxHttpFile {

    /**
     * Address used to display the image and passed to the editor; emoDowAddress below is the one
     * downloaded and shared.
     */
    private String emoImgAddress;
    private String emoDowAddress;
    /**
     * Copy of the stored "banner" flag, read in afterViews; the value 1 turns on both the banner
     * ad and rewarded-video gating for non-VIP users.
     */
    private int banner;
    /**
     * Emoji id from the intent, 0 when the extra is missing; sent as "emoid" to both favourite
     * endpoints.
     */
    private int id;
    private ActivityEmojiDetailsBinding emojiDetailsBinding;
    /**
     * Mirrors the server's favourite state: set by initData's query and flipped by
     * insertemoContent after a successful call.
     */
    private boolean isCollect = false;
    /**
     * Stays 0 until initGetInfo's response arrives, so a save or share tapped before then is
     * handled as for a non-VIP user.
     */
    private int userVip;
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Starts true and becomes false only after a storage permission is denied; onClick reads it to
     * allow or refuse saving.
     */
    private boolean isNeedCheck = true;
    /**
     * READ_PHONE_STATE is requested too, but verifyPermissions ignores its result.
     */
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Puts the three extras under the keys that beforeViews reads back; the keys must stay
     * identical in both places.
     */
    public static void startAct(Activity activity, String emoImgAddress, String emoDowAddress, int id) {
        Intent intent = new Intent(activity, EmojiDetailsActivity.class);
        intent.putExtra("emoImgAddress", emoImgAddress);
        intent.putExtra("emoDowAddress", emoDowAddress);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Kept in a field because the view setup and the network callbacks all reach views through
        // this binding.
        emojiDetailsBinding = ActivityEmojiDetailsBinding.inflate(getLayoutInflater());
        return emojiDetailsBinding;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        emoImgAddress = getIntent().getStringExtra("emoImgAddress");
        emoDowAddress = getIntent().getStringExtra("emoDowAddress");
        // An id of 0 is still sent to the server unchanged.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Asynchronous: userVip is only updated when the response arrives.
        initGetInfo();
        emojiDetailsBinding.baseTitle.tvTitle.setText("表情详情");
        emojiDetailsBinding.baseTitle.tvSave.setVisibility(View.VISIBLE);
        emojiDetailsBinding.baseTitle.tvSave.setText("DIY制作");
        // Displays the display address, not the download address.
        GlideUtil.loadIntoUseFitWidth(this, emoImgAddress, emojiDetailsBinding.img);
        initLister();
        initData();

        banner = MMKVUtils.getInt("banner", 0);
        if (banner == 1) {
            loadCSJBannerAdv();
        }

        //权限
        checkPermissions(needPermissions);
    }

    //检查权限
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // When nothing needs requesting, no dialog is shown and isNeedCheck stays true.
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    //获取权限集中需要申请权限的列表
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        // A permission is listed if it is not granted or if the system says a rationale should be
        // shown; with all three granted and no rationale pending, the list is empty.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.
                    shouldShowRequestPermissionRationale(this,
                            perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    //系统请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;

        }
        // A denied storage permission disables saving for the rest of this activity; the
        // phone-state permission is not needed to save.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(permissions, grantResults)) {
                isNeedCheck = false;
            }
        }
    }

    //确认所有的存储权限是否都已经授权过了
    private boolean verifyPermissions(String[] permissions, int[] grantResults) {
        // grantResults[i] matches permissions[i]. Example: WRITE denied gives false; only
        // READ_PHONE_STATE denied gives true; an empty result array also gives true.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                return false;
            }
        }
        return true;
    }


    private void initGetInfo() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Sends the stored user id, 0 when none is stored.
        objectHashMap.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, objectHashMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                Log.e("response", result);
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(result, UserLoginBean.class);
                    // Code 1 stores the returned id, telephone and number; any vip value other
                    // than 1 is normalised to 0 in both the field and storage.
                    if (userLoginBean.getCode() == 1) {
                        MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                        MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                        MMKVUtils.put("user_number", userLoginBean.getUser().getUserNumber());

                        int vip = userLoginBean.getUser().getVip();
                        if (vip != 1) {
                            userVip = 0;
                            MMKVUtils.put("user_vip", 0);
                        } else if (vip == 1) {
                            userVip = 1;
                            MMKVUtils.put("user_vip", vip);
                        }
                    } else {
                        // Any other code shows the server's result text and leaves userVip
                        // unchanged.
                        ToastMaker.showShortToast(userLoginBean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void loadCSJBannerAdv() {
        // The banner is placed in expressContainer; both outcome callbacks are empty, so a failed
        // load leaves the container as it was.
        CSJAdvHelper.loadCSJBannerAdv(this, "YOUR_CSJ_BANNER_CODE_ID", emojiDetailsBinding.expressContainer, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int action, boolean isSuccess) {
            }

            @Override
            public void onFail(int code) {
            }
        });
    }


    private void initLister() {
        // All five views route taps to onClick.
        emojiDetailsBinding.baseTitle.imgBack.setOnClickListener(this);
        emojiDetailsBinding.baseTitle.tvSave.setOnClickListener(this);
        emojiDetailsBinding.collect.setOnClickListener(this);
        emojiDetailsBinding.save.setOnClickListener(this);
        emojiDetailsBinding.share.setOnClickListener(this);
    }


    private void initData() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Same emoid/userid pair that insertemoContent sends, so query and toggle refer to one
        // record.
        objectHashMap.put("emoid", id);
        objectHashMap.put("userid", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_EMOID, objectHashMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Code 1 means favourited and 2 means not; any other code shows a toast and
                    // leaves isCollect and the icon untouched.
                    if (code == 1) {
                        isCollect = true;
                        emojiDetailsBinding.ivCollect.setBackgroundResource(R.mipmap.ic_choose_collect);
                    } else if (code == 2) {
                        isCollect = false;
                        emojiDetailsBinding.ivCollect.setBackgroundResource(R.mipmap.ic_cancel_collection);
                    } else {
                        ToastMaker.showShortToast("收藏记录查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save://编辑表情的
                // The editor receives the display address.
                ExpressionEditorActivity.startAct(this, emoImgAddress);
                break;

            case R.id.collect://收藏
                insertemoContent();
                break;

            case R.id.share://分享
                // VIP users share at once; non-VIP users watch a rewarded video first only when
                // banner is 1, otherwise they share at once.
                if (userVip == 1) {
                    shareBoard();
                } else {
                    if (banner == 1) {
                        loadCSJVideo(2);
                    } else {
                        shareBoard();
                    }
                }
                break;

            case R.id.save://保存
                // Saving is refused while storage permission is denied; otherwise it follows the
                // same VIP and banner rule as sharing, with ad type 1.
                if (isNeedCheck) {
                    if (userVip == 1) {
                        // The result arrives in this activity's onSuccess or onError further down.
                        RxhttpUtil.getInstance().downloadFile(emoDowAddress, FileConstant.getImageFilePath(this), this, this);
                    } else {
                        if (banner == 1) {
                            loadCSJVideo(1);
                        } else {
                            RxhttpUtil.getInstance().downloadFile(emoDowAddress, FileConstant.getImageFilePath(this), this, this);
                        }
                    }
                } else {
                    ToastMaker.showShortToast("暂无存储权限,无法保存");
                }

                break;
        }
    }


    /**
     * The helper's onComplete chooses the step by its action argument (1 download, 2 share) rather
     * than by adType; other actions and onFail do nothing, so a non-VIP user gets no save or share
     * when the video fails.
     */
    private void loadCSJVideo(final int adType) {
        CSJAdvHelper.loadCSJVideo(this, "YOUR_CSJ_VIDEO_CODE_ID", adType, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int action, boolean isSuccess) {
                switch (action) {
                    case 1://保存图片

                        // The outer instance is named explicitly because this runs inside the
                        // anonymous listener.
                        RxhttpUtil.getInstance().downloadFile(emoDowAddress, FileConstant.getImageFilePath(EmojiDetailsActivity.this), EmojiDetailsActivity.this, EmojiDetailsActivity.this);
                        break;

                    case 2://分享图片
                        shareBoard();
                        break;
                }
            }

            @Override
            public void onFail(int code) {
            }
        });
    }


    //友盟的分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    private void shareBoard() {
        // The download address is passed as a network image and scaled down on compression.
        UMImage image = new UMImage(EmojiDetailsActivity.this, emoDowAddress);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(umShareListener)
                .open();


    }


    //收藏
    private void insertemoContent() {
        // The same call both adds and removes a favourite. On code 1 the local flag and icon are
        // flipped rather than re-read from the server, so they stay right only if isCollect
        // matched the server before the tap.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("emoid", id);
        objectHashMap.put("userid", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.INSERTEMO_CONTENT, objectHashMap, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        if (isCollect) {
                            isCollect = false;
                            emojiDetailsBinding.ivCollect.setBackgroundResource(R.mipmap.ic_cancel_collection);
                        } else {
                            isCollect = true;
                            emojiDetailsBinding.ivCollect.setBackgroundResource(R.mipmap.ic_choose_collect);
                        }
                    } else {
                        // Any other code leaves isCollect and the icon unchanged.
                        ToastMaker.showShortToast("收藏失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void onFileStart() {

    }

    @Override
    public void onProgress(int progress, long downloadedbytes, long totalbytes) {
    }

    @Override
    public void onSuccess(String msg) {
        LogUtils.e(msg);
        // msg is taken as the saved file's path.
        File file = new File(msg);
        Uri uri = Uri.fromFile(file);
        // Broadcasts a media scan of the new file so the gallery can see it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        ToastMaker.showShortToast("保存成功");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String msg) {
        // Any download failure shows the same toast, whatever msg contains.
        ToastMaker.showShortToast("保存失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it receives what the launched share client
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
