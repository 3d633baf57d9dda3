/*
 * Shows a full-screen tips dialog with cancel and confirm buttons and, for users who are not VIP
 * when the motivationalvideo flag is 1, an express ad loaded into expressContainer. The
 * constructor inflates the layout, wires the clicks and decides whether to show the ad in
 * initView, then stretches the window. Cancel dismisses the dialog itself. Confirm is handed to
 * the listener stored by setOnConfirmListener, and the dialog stays open.
 */
package com.xm.emoji_package.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.R;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;

/**
 * 广告Dialog
 */
public class AdvertisingTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Wrapper around the ad area: it is set to GONE for VIP users or when ads are off, and
     * otherwise passed to CSJAdvHelper together with the container.
     */
    private RoundLinearLayout google;
    private OnConfirmListener mOnConfirmListener;
    private FrameLayout expressContainer;

    public AdvertisingTipsDialog(Context context) {
        super(context, R.style.SystemDialog);
        setContentView(R.layout.advertising_tips_dialog);
        initView();
        changeDialogStyle();
    }

    private void initView() {
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        expressContainer = findViewById(R.id.express_container);
        google = findViewById(R.id.google);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Both values are read through MMKVUtils with defaults 0 and -1, so a missing user_vip
        // counts as non-VIP and a missing motivationalvideo counts as ads off. For example,
        // user_vip 0 with motivationalvideo 1 loads the ad, and user_vip 1 hides google whatever
        // the flag holds.
        int is_vip = MMKVUtils.getInt("user_vip", 0);
        int status = MMKVUtils.getInt("motivationalvideo",-1);
        if (is_vip == 1){
            // vip
            google.setVisibility(View.GONE);
        } else {
            if (status == 1){
                // 显示广告
                loadExpressAd();
            } else {
                // 隐藏广告
                google.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载banner广告
     */
    private void loadExpressAd() {
        // The ad is attached to the top activity from ActivityUtils, not to the dialog's context.
        // Both callbacks are empty, so this dialog takes no further step on success or failure.
        CSJAdvHelper.loadExpressAd(ActivityUtils.getTopActivity(), expressContainer,google,"YOUR_CSJ_EXPRESS_AD_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {

            }

            @Override
            public void onFail(int code) {

            }
        });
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
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // Confirm does not dismiss, and the listener is called directly, so
            // setOnConfirmListener must run before this button can be tapped.
            case R.id.confirm:
                mOnConfirmListener.confirm();
                break;
        }
    }

    /**
     * Callback for the confirm button; because the dialog is left open, the implementer decides
     * whether to dismiss it.
     */
    public interface OnConfirmListener {
        void confirm();
    }

    public void setOnConfirmListener(OnConfirmListener mOnConfirmListener) {
        this.mOnConfirmListener = mOnConfirmListener;
    }

}
