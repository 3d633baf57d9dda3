/*
 * Launch screen that decides where the app goes first. On a first run it shows the privacy dialog
 * and waits. After consent, or on any later run, initData and initGetInfo each start a network
 * request. The open-config response stores per-ad-type flags in MMKV, then either plays two splash
 * ads in a row or moves on at once. The user-info response stores the user's id, phone, number and
 * VIP state, and that state also clears or restores two of the ad flags. Every navigating path
 * ends in showNext, which picks login or main from the stored user_id and finishes this activity.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hx.lib_common.BuildConfig;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.VersionsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.CsjAdvManager;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.AdvertisingBean;
import com.xm.emoji_package.bean.UserLoginBean;
import com.xm.emoji_package.dialog.PrivacyPolicyDialog;
import com.xm.emoji_package.ui.activity.login.LoginActivity;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Host view for both splash ads that loadSplashAd and loadSplashAd2 load.
     */
    private FrameLayout mSplashContainer;
    private LinearLayout mSplashHalfSizeLayout;
    private FrameLayout mSplashSplashContainer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_splash);
        // If the saved unlock_time is not today, the count number_ads_unlocked goes back to 0, so
        // the count only covers the current day.
        boolean today = TimeUtils.isToday(MMKVUtils.getString("unlock_time", ""));
        if (!today) {
            MMKVUtils.put("number_ads_unlocked",0);
        }
        LogUtils.e(today);

        initView();

    }


    private void initView() {
        mSplashContainer = findViewById(R.id.splash_container);
        mSplashHalfSizeLayout = findViewById(R.id.splash_half_size_layout);
        mSplashSplashContainer = findViewById(R.id.splash_container_half_size);
        // isFirst defaults to true, so a fresh install shows the privacy dialog; only the confirm
        // path writes false.
        boolean isFirst = MMKVUtils.getBoolean("isFirst", true);
        if (!isFirst){
            initData();
            initGetInfo();
        }else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(SplashActivity.this);
            dialog.show();
            // Declining closes the splash without saving consent, so the dialog appears again on
            // the next launch.
            dialog.setOnCancelListener(new PrivacyPolicyDialog.OnCancelListener() {
                @Override
                public void cancel() {
                    SplashActivity.this.finish();
                }
            });
            dialog.setOnConfirmListener(new PrivacyPolicyDialog.OnConfirmListener() {
                @Override
                public void confirm() {
                    // Consent is saved before either request starts, so later launches skip the
                    // dialog.
                    MMKVUtils.put("isFirst",false);
                    initData();
                    initGetInfo();
                }
            });
        }
    }

    private void initData() {
        // The ad SDK is set up here, before the config answer can ask for a splash ad.
        CsjAdvManager.init(this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("editionNumber", VersionsUtils.getVersionCode(SplashActivity.this));
        // Navigation hangs on this response. onError and an unreadable answer go straight to
        // showNext so a failed request does not leave the user stuck on the splash.
        RxhttpUtil.getInstance().postFrom(HttpApi.WHETHER_OPEN, map, SplashActivity.this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String s) {
                if (s == null) return;
                try {
                    AdvertisingBean advertisingBean = GsonUtils.fromJson(s, AdvertisingBean.class);
                    // Only code 1 counts as a usable answer. Any other code moves on without ads
                    // and stores all-zero flags.
                    if (1 == advertisingBean.getCode()) {
                        // openScreen 1 hands navigation to the splash-ad chain, which calls
                        // showNext when it ends. Otherwise navigation starts now, before the flags
                        // below are written.
                        if (1 == advertisingBean.getOpenScreen()) {
                            loadSplashAd();
                        } else {
                            showNext();
                        }
                        // editiongg works as a master switch: only when it is 1 are the server's
                        // per-type values kept; otherwise every type is stored as 0. Example:
                        // editiongg 0 with banner 1 still stores banner 0.
                        if (advertisingBean.getEditiongg() == 1) {
                            CloseAD(advertisingBean.getEditiongg(), advertisingBean.getEditionff(), advertisingBean.getInformationFlow(), advertisingBean.getBanner(),
                                    advertisingBean.getOpenScreen(), advertisingBean.getPlugInScreen(), advertisingBean.getMotivationalvideo(),
                                    advertisingBean.getFullScreenVideo(), advertisingBean.getDrawInformationFlow(), advertisingBean.getNewPlugInAds());
                        }else {
                            CloseAD(0, 0, 0,0, 0, 0,0, 0, 0, 0);
                        }
                    } else {
                        showNext();
                        CloseAD(0, 0, 0, 0,0, 0,0,0,0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNext();
                }
            }

            @Override
            public void onError(String s) {
                showNext();
            }
        });
    }

    /**
     * 广告审核状态
     */
    private void CloseAD(int editiongg, int editionff, int informationFlow, int banner,
                         int openScreen, int plugInScreen, int motivationalvideo,
                         int fullScreenVideo, int drawInformationFlow, int newPlugInAds) {
        // Each value is stored under a key spelled the same as its parameter. A call with all
        // zeros turns off every ad type. A VIP keeps plugInScreen and motivationalvideo at 0.
        boolean vip = MMKVUtils.getInt("user_vip", 0) == 1;
        MMKVUtils.put("editiongg", editiongg);
        MMKVUtils.put("editionff", editionff);
        MMKVUtils.put("informationFlow", informationFlow);
        MMKVUtils.put("banner", banner);
        MMKVUtils.put("openScreen", openScreen);
        // Worked case: with user_vip 1, a plugInScreen of 1 is stored as 0; with user_vip 0 the 1
        // is stored. The other eight keys take the arguments unchanged.
        MMKVUtils.put("plugInScreen", vip ? 0 : plugInScreen);
        MMKVUtils.put("motivationalvideo", vip ? 0 : motivationalvideo);
        MMKVUtils.put("fullScreenVideo", fullScreenVideo);
        MMKVUtils.put("drawInformationFlow", drawInformationFlow);
        MMKVUtils.put("newPlugInAds", newPlugInAds);
    }

    /**
     * This runs alongside initData's request, and both callbacks write plugInScreen and
     * motivationalvideo; CloseAD keeps them at 0 for a VIP stored here, whichever response arrives
     * last. The editiongg read here may still be the value saved on the previous launch.
     */
    private void initGetInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // With no stored id, the request is sent with id 0.
        map.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, map, SplashActivity.this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String s) {
                if (s == null) return;
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(s, UserLoginBean.class);
                    // Any code other than 1 leaves every stored user value as it was.
                    if (userLoginBean.getCode() != 1) return;
                    // The user_id written here is what showNext reads to choose between login and
                    // main, on this launch or a later one.
                    MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                    MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                    MMKVUtils.put("user_number", userLoginBean.getUser().getUserNumber());
                    // For a non-VIP, plugInScreen and motivationalvideo are set to 1 only when the
                    // stored editiongg is 1, and this replaces whatever CloseAD stored for those
                    // two keys. With editiongg 0 they keep their stored values.
                    if (userLoginBean.getUser().getVip() != 1) {
                        MMKVUtils.put("user_vip", 0);
                        if (MMKVUtils.getInt("editiongg", 0) == 1) {
                            MMKVUtils.put("plugInScreen", 1);
                            MMKVUtils.put("motivationalvideo", 1);
                        }
                    } else {
                        MMKVUtils.put("user_vip", 1);
                        MMKVUtils.put("plugInScreen", 0);
                        MMKVUtils.put("motivationalvideo", 0);
                    }
                } catch (Exception e) {
                    // A parse error or a missing user object ends here. Keys written before the
                    // failure keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Reached only from initData when openScreen is 1. It never calls showNext itself; the second
     * ad does.
     */
    private void loadSplashAd() {
        //展示开屏广告，完成或失败后再加载第二个开屏广告
        CSJAdvHelper.loadCSJKPAdv(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_AD_SLOT_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
                loadSplashAd2();
            }

            @Override
            public void onFail(int code) {
                loadSplashAd2();
            }
        });
    }

    private void loadSplashAd2() {
        //展示开屏广告，完成或失败后进入下一页
        CSJAdvHelper.loadCSJKPAdv(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_AD_SLOT_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
                showNext();
            }
            @Override
            public void onFail(int code) {
                showNext();
            }
        });
    }

    private void showNext() {
        // A user_id of 0, which is the default when none is stored, or any negative id counts as
        // logged out and opens LoginActivity.
        int user_id = MMKVUtils.getInt("user_id", 0);
        Log.e("token", "userid=== " + user_id);
        if (user_id <= 0) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        } else {
            // Analytics and sharing are set up only on the main-screen path, before MainActivity
            // starts.
            initUMeng();
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // finish takes the splash off the back stack, so pressing Back on the next screen does not
        // return here.
        finish();
    }

    private void initUMeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", BuildConfig.CHANNEL_ID, UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO lets the analytics SDK record activity pages by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMShareAPI.get(SplashActivity.this);
    }


}
