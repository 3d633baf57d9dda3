/*
 * Drives sign-in for the app. afterViews wires the clicks and builds the terms text, whose two
 * tappable spans open AgreementActivity, while the checkbox state lives in isAgree. Phone login
 * first asks the server for an SMS code and then posts phone and code. WeChat and QQ first fetch
 * the profile from UMeng, whose result has to be forwarded in onActivityResult. Both routes end in
 * postLogin, which on code 1 saves the user to MMKV, posts LOGIN_SUCCESS on EventBus and restarts
 * MainActivity in a cleared task.
 */
package com.xm.emoji_package.ui.activity.login;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.emoji_package.MainActivity;
import com.xm.emoji_package.R;
import com.xm.emoji_package.bean.UserLoginBean;
import com.xm.emoji_package.databinding.ActivityLoginBinding;
import com.xm.emoji_package.ui.activity.agreement.AgreementActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by phone + SMS code, or through WeChat / QQ sign-in. Every way needs the terms agreed.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * setLink finds each bracketed name by indexOf in this string, so the names passed to it must
     * appear here verbatim. A name that is not found gives start -1, and setSpan then throws.
     */
    private static final String TERMS = "我已阅读并同意《用户协议》和《隐私政策》";
    private ActivityLoginBinding loginBinding;
    /**
     * Starts false each time the activity is created. Only the checkbox tap flips it, and
     * checkAgree gates every login path on it.
     */
    private boolean isAgree = false;//是否同意协议

    /**
     * Keeps the binding in loginBinding as well as returning it; every other method reads views
     * through that field, so it must be set before they run.
     */
    @Override
    protected ViewBinding getViewBinding() {
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Sets the unchecked image, which matches the starting value of isAgree.
        loginBinding.isAgreeIv.setImageResource(R.mipmap.ic_delete_undelete);
        loginBinding.getCode.setOnClickListener(this);
        loginBinding.register.setOnClickListener(this);
        loginBinding.isAgreeIv.setOnClickListener(this);
        loginBinding.loginWechat.setOnClickListener(this);
        loginBinding.loginQq.setOnClickListener(this);
        initTerms();
    }

    /**
     * The two bracketed names open the agreement pages.
     */
    private void initTerms() {
        SpannableString spannable = new SpannableString(TERMS);
        setLink(spannable, "《用户协议》", "用户协议", HttpApi.USER_AGREEMENT);
        setLink(spannable, "《隐私政策》", "隐私协议", HttpApi.PRIVACY_AGREEMENT);
        loginBinding.termsService.setText(spannable);
        // Without it the spans are drawn but never receive taps.
        loginBinding.termsService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLink(SpannableString spannable, String part, String title, String url) {
        // For 《用户协议》 start is 7 and the end is 7 + 6 = 13, so the span covers indices 7 to 12. For
        // 《隐私政策》 it covers 14 to 19, the last six of the 20 characters.
        int start = TERMS.indexOf(part);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementActivity.startAct(LoginActivity.this, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Runs each time the span is drawn, replacing the default link color and underline
                // with the theme color and no underline.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View view) {
        // The code button needs no agreement, register runs phone login, which checks agreement
        // after its field checks, and both platform buttons check agreement before calling UMeng.
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.register:
                login();
                break;
            case R.id.is_agree_iv:
                isAgree = !isAgree;
                // The image follows the new value, so after a tap the box always matches isAgree.
                loginBinding.isAgreeIv.setImageResource(isAgree ? R.mipmap.ic_delete_collect : R.mipmap.ic_delete_undelete);
                break;
            case R.id.login_wechat:
                if (checkAgree()) platformLogin(SHARE_MEDIA.WEIXIN, "wx");
                break;
            case R.id.login_qq:
                if (checkAgree()) platformLogin(SHARE_MEDIA.QQ, "qq");
                break;
        }
    }

    /**
     * Shows the reminder as a side effect, so callers only need the returned value.
     */
    private boolean checkAgree() {
        if (!isAgree) ToastMaker.showShortToast("请先阅读并同意用户协议和隐私政策");
        return isAgree;
    }

    /**
     * Sends only the phone number. The answer's result text is toasted whether or not sending
     * worked, and a network error shows nothing.
     */
    private void getCode() {
        String phone = loginBinding.editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastMaker.showShortToast("请输入手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_CODE, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (result == null) return;
                try {
                    JSONObject jb = new JSONObject(result);
                    ToastMaker.showShortToast(jb.optString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Checks run in the order phone, code, agreement, so only the first one that fails shows its
     * toast.
     */
    private void login() {
        String phone = loginBinding.editPhone.getText().toString().trim();
        String code = loginBinding.editCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastMaker.showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastMaker.showShortToast("请输入验证码");
            return;
        }
        if (!checkAgree()) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        postLogin(HttpApi.APP_USER_LOGIN, map);
    }

    /**
     * Asks UMeng for the platform's profile, then logs in with its uid as openid.
     */
    private void platformLogin(SHARE_MEDIA platform, String type) {
        // The sign-in result comes back through onActivityResult below, which forwards it to
        // UMShareAPI so that these callbacks fire.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                HashMap<String, Object> map = new HashMap<>();
                // Map.get returns null for an absent key, so openid or name can be sent as null.
                map.put("openid", data.get("uid"));
                map.put("name", data.get("name"));
                // type is the short tag passed in by onClick, "wx" or "qq", and travels with the
                // openid.
                map.put("type", type);
                postLogin(HttpApi.APP_WX_LOGIN, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                ToastMaker.showShortToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastMaker.showShortToast("已取消授权");
            }
        });
    }

    /**
     * Both login answers carry the user; code 1 stores it and opens the main screen.
     */
    private void postLogin(String path, HashMap<String, Object> map) {
        // Shared by phone and platform login. The progress bar is shown on start and hidden on
        // success or error.
        RxhttpUtil.getInstance().postFrom(path, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result == null) return;
                try {
                    // A parse failure, or a null bean reaching getCode, is caught by the catch
                    // below; the screen then stays open with no message.
                    UserLoginBean bean = GsonUtils.fromJson(result, UserLoginBean.class);
                    if (bean.getCode() == 1 && bean.getUser() != null) {
                        UserLoginBean.UserBean user = bean.getUser();
                        MMKVUtils.put("user_id", user.getId());
                        MMKVUtils.put("user_Telephone", user.getUserTelephone());
                        MMKVUtils.put("user_number", user.getUserNumber());
                        // vip is normalized: 1 stays 1, and any other value, such as 2, is stored
                        // as 0.
                        MMKVUtils.put("user_vip", user.getVip() == 1 ? 1 : 0);
                        // Posted before the screen switch, so subscribers already registered hear
                        // of the login while this activity still exists.
                        EventBus.getDefault().post(new MessageEvent(EventConstant.LOGIN_SUCCESS, ""));
                        // A fresh task: a main screen left below (after log out) goes away.
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastMaker.showShortToast(bean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Only hides the progress bar; a failed request shows no message.
                dismissPb();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the WeChat / QQ sign-in result back to UMeng.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
