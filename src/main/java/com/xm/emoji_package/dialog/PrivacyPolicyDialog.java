/*
 * Shows a full-screen consent dialog whose text carries two tappable, theme-coloured links plus
 * cancel and agree buttons. Each link opens AgreementActivity over the top activity with a title
 * and a URL from HttpApi. The constructor inflates the layout, builds the styled text in initTerms
 * and then sizes the window. Each button dismisses the dialog before calling its matching nested
 * listener, so callers must register both listeners before showing the dialog.
 */
package com.xm.emoji_package.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.hx.lib_common.config.HttpApi;
import com.xm.emoji_package.R;
import com.xm.emoji_package.ui.activity.agreement.AgreementActivity;

/**
 * 隐私协议和使用条款
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    private TextView tvCacel;
    private TextView tvSure;
    private TextView termsService;
    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.SystemDialog);
        setContentView(R.layout.privacy_policy_dialog);
        initView();
        changeDialogStyle();
    }

    private void initView() {
        termsService = findViewById(R.id.terms_service);
        tvCacel = findViewById(R.id.tv_cacel);
        tvSure = findViewById(R.id.tv_sure);
        tvCacel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // 处理富文本用户协议和隐私政策
        initTerms();
    }

    private void initTerms() {
        // The span offsets below are char indexes into this literal with exclusive ends: 4 to 10
        // and 11 to 17 each cover six characters. Any edit to the text means recomputing both
        // pairs in all four setSpan calls that use them.
        final SpannableString spannableString = new SpannableString("\u60a8\u53ef\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u4e86\u89e3\u8be6\u7ec6\u4fe1\u606f\uff0c\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u6536\u6211\u4eec\u7684\u670d\u52a1\u3002");
        // The first link opens AgreementActivity with HttpApi.USER_AGREEMENT; it resolves the
        // activity through ActivityUtils at tap time, not from the dialog's context.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 点击事件处理
                AgreementActivity.startAct(ActivityUtils.getTopActivity(),"用户协议", HttpApi.USER_AGREEMENT);
            }

            // ClickableSpan's default drawing uses the link colour with an underline; this
            // override swaps in theme_color and turns the underline off.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 在更新绘制状态的方法中进行文本样式设置
                ds.setColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                ds.setUnderlineText(false);
                // 将颜色与下划线属性告诉 ds
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置点击链接事件的流程：
        // 1> 创建一个 ClickableSpan 对象, 然后重写 onClick() 方法
        // 2> 重写 updateDrawState() 方法, 这里是设置字体的样式
        // 3> 使用 spannableString.setSpan() 方法, 传入固定的参数
        spannableString.setSpan(new ClickableSpan() {
            // The second link works like the first but opens HttpApi.PRIVACY_AGREEMENT, on the
            // range 11 to 17.
            @Override
            public void onClick(View view) {
                // 点击事件处理
                AgreementActivity.startAct(ActivityUtils.getTopActivity(),"隐私协议", HttpApi.PRIVACY_AGREEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.theme_color)), 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // These colour spans cover exactly the same ranges as the clickable spans, so if the text
        // changes, their offsets must move with them. SPAN_EXCLUSIVE_INCLUSIVE only affects later
        // insertions, which an immutable SpannableString never gets.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.theme_color)), 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Passing the SpannableString keeps its spans on the TextView; the clickable ones still
        // need the movement method set right after before taps are delivered.
        termsService.setText(spannableString);
        // 最后一步, 开启 TextView 的点击事件
        termsService.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void changeDialogStyle() {
        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            if (mParams != null) {
                mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mParams.gravity = Gravity.CENTER;
                mWindow.setAttributes(mParams);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss first and then call their listener directly, without a null check,
        // so each listener must be set before its button can be tapped.
        switch (view.getId()) {
            case R.id.tv_cacel:
                dismiss();
                mOnCancelListener.cancel();
                break;
            case R.id.tv_sure:
                dismiss();
                mOnConfirmListener.confirm();
                break;
        }
    }
    /**
     * Separate from DialogInterface.OnCancelListener; the setter below overloads Dialog's setter,
     * so a back-press cancel does not call it, only tv_cacel does.
     */
    public interface OnCancelListener{
        void cancel();
    }
    private OnCancelListener mOnCancelListener;
    public void setOnCancelListener(OnCancelListener mOnCancelListener){
        this.mOnCancelListener=mOnCancelListener;
    }

    /**
     * Called after the dialog is dismissed when tv_sure is tapped; acting on the user's agreement
     * is left to the implementer.
     */
    public interface OnConfirmListener{
        void confirm();
    }
    private OnConfirmListener mOnConfirmListener;
    public void setOnConfirmListener(OnConfirmListener mOnConfirmListener){
        this.mOnConfirmListener=mOnConfirmListener;
    }
}
