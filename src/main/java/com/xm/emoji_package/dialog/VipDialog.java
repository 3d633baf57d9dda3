/*
 * Offers two routes to membership in a full-screen dialog. pay_vip opens MemberCenterActivity, and
 * get_vip plays a reward video; completed views count toward a three-view unlock stored under
 * number_ads_unlocked. The no-theme constructor reads the stored count, then initView shows it as
 * n/3 and wires get_vip only while the count is below 3. Each completed video updates the count,
 * its stored value and the label. Reaching 3 posts GIVE_MEMBERS on the default EventBus and
 * dismisses the dialog. The provisioning row is forwarded to an OnAdListener set by the caller.
 */
package com.xm.emoji_package.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.R;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * vip优先Dialog
 */
public class VipDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as a field so the reward callback can make it unclickable once the count reaches 3.
     */
    private LinearLayout getVip;
    private TextView tvProgress;
    /**
     * In-memory copy of number_ads_unlocked: read once in the constructor, incremented per
     * completed video and written back each time.
     */
    private int numberAds = 0;

    /**
     * Called on its own, this constructor leaves numberAds at 0 and never calls initView, so the
     * label stays as laid out and no click is wired.
     */
    public VipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        changeDialogStyle();
    }

    public VipDialog(@NonNull Context context) {
        // The theme constructor runs first, so the layout exists before the count is read and
        // before initView looks up its views.
        this(context, R.style.SystemDialog);
        numberAds = MMKVUtils.getInt("number_ads_unlocked", 0);
        initView();
    }

    private void initView() {
        RoundLinearLayout provisioning = findViewById(R.id.provisioning);
        ImageView close = findViewById(R.id.close);
        TextView payVip = findViewById(R.id.pay_vip);
        getVip = findViewById(R.id.get_vip);
        tvProgress = findViewById(R.id.tvProgress);
        payVip.setOnClickListener(this);
        provisioning.setOnClickListener(this);
        close.setOnClickListener(this);
        // With a stored count of 2 the label reads 2/3 and get_vip gets a listener; with 3 or more
        // no listener is attached and the view is made unclickable, so taps do nothing.
        tvProgress.setText(numberAds + "/3");
        if (numberAds >= 3) {
            getVip.setClickable(false);
        } else {
            getVip.setOnClickListener(this);
        }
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
            case R.id.close:
                dismiss();
                break;
            case R.id.pay_vip:
                // The member center is started over the top activity before dismissing, so the
                // dialog closes behind the new screen.
                MemberCenterActivity.startAct(ActivityUtils.getTopActivity());
                dismiss();
                break;
            case R.id.provisioning:
                // Unlike the other actions this does not dismiss, and it calls the listener
                // directly, so setOnAdListener must be called before this row can be tapped.
                mOnAdListener.advertisement();
                break;
            case R.id.get_vip:
                //广告验证
                loadAdvertisement();
                break;
        }
    }

    /**
     * 加载广告
     */
    private void loadAdvertisement() {
        // The video plays over the top activity. Only onComplete changes state; onFail is empty,
        // so a failed video leaves the count, the label and the get_vip listener unchanged and the
        // user can tap again.
        CSJAdvHelper.loadCSJVideo(ActivityUtils.getTopActivity(), "YOUR_CSJ_REWARD_VIDEO_AD_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
                // Runs only on a completed reward video. It records the time, then increments and
                // persists the count; for example, 2 becomes 3, which disables the button, posts
                // GIVE_MEMBERS and closes the dialog.
                MMKVUtils.put("unlock_time", TimeUtils.getNowString());
                // 解锁表情广告
                numberAds++;
                MMKVUtils.put("number_ads_unlocked", numberAds);
                tvProgress.setText(numberAds + "/3");
                // Uses the same threshold of 3 as initView, so a reopened dialog after the unlock
                // shows 3/3 and wires no listener.
                if (numberAds >= 3) {
                    getVip.setClickable(false);
                    EventBus.getDefault().post(new MessageEvent(EventConstant.GIVE_MEMBERS, ""));
                    dismiss();
                }
            }

            @Override
            public void onFail(int code) {
            }
        });

    }

    /**
     * Callback for the provisioning row; the dialog stays open, so the implementer decides whether
     * to dismiss it.
     */
    public interface OnAdListener {
        void advertisement();
    }

    private OnAdListener mOnAdListener;

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }
}
