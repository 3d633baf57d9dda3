/*
 * Collects feedback text, an optional phone number and mailbox, and posts them to the
 * INSERT_FEEDBACK endpoint. afterViews caps the text field, keeps a live character counter, wires
 * the submit button and loads a banner ad only when the stored "banner" flag is 1. submit()
 * validates the text, sends the form through RxhttpUtil and closes the page on a reply with code
 * 1; other replies show the server's message. Every view access goes through feedbackBinding,
 * which getViewBinding must assign before afterViews runs.
 */
package com.xm.emoji_package.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.databinding.ActivityFeedbackBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Feedback form: content (at most MAX_LENGTH chars, counted live), phone and mailbox.
 */
public class FeedbackActivity extends BaseActivity {
    private static final int MAX_LENGTH = 200;
    private ActivityFeedbackBinding feedbackBinding;

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        feedbackBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return feedbackBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        feedbackBinding.baseTitle.tvTitle.setText("意见反馈");
        feedbackBinding.baseTitle.imgBack.setOnClickListener(view -> finish());
        // The LengthFilter drops input beyond MAX_LENGTH chars, so the counter never goes past
        // 200/200.
        feedbackBinding.idEditorDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        feedbackBinding.idEditorDetailFontCount.setText("0/" + MAX_LENGTH);
        feedbackBinding.idEditorDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, pasted text included; typing "hello" shows "5/200". The
                // count is of the untrimmed text, so spaces count too.
                feedbackBinding.idEditorDetailFontCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        feedbackBinding.submit.setOnClickListener(view -> submit());
        // Any stored value other than 1, including the default 0 when the key is absent, skips the
        // ad and leaves expressContainer as laid out.
        if (MMKVUtils.getInt("banner", 0) == 1) loadAdvertisement();
    }

    private void loadAdvertisement() {
        CSJAdvHelper.loadCSJBannerAdv(this, "CSJ_BANNER_CODE_ID", feedbackBinding.expressContainer, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    private void submit() {
        String content = feedbackBinding.idEditorDetail.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is refused here without any request.
        if (TextUtils.isEmpty(content)) {
            ToastMaker.showShortToast("请输入反馈内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Falls back to 0 when no user id is stored; phone and mailbox are sent even when blank.
        map.put("userid", MMKVUtils.getInt("user_id", 0));
        map.put("content", content);
        map.put("phone", feedbackBinding.mobileEt.getText().toString().trim());
        map.put("mailbox", feedbackBinding.mailboxEt.getText().toString().trim());
        RxhttpUtil.getInstance().postFrom(HttpApi.INSERT_FEEDBACK, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                // dismissPb comes before the null check so every showPb is matched, even when
                // there is no body to parse.
                if (result == null) return;
                try {
                    JSONObject jb = new JSONObject(result);
                    if (jb.getInt("code") == 1) {
                        ToastMaker.showShortToast("提交成功");
                        finish();
                    } else {
                        // optString gives an empty string when the reply has no "result" field, so
                        // the toast can be blank.
                        ToastMaker.showShortToast(jb.optString("result"));
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON or lacks an integer "code" lands here: the trace is
                    // printed, the page stays open and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only calls dismissPb; no message is shown and the form keeps
                // its input for another try.
                dismissPb();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
