/*
 * Shows the user's account screen: login and VIP state read from MMKV, an open-VIP button, a fixed
 * menu list from AppDataSourse and an optional banner ad. intiView fills the header through
 * setInformation, which reruns whenever a REFRESH_INFORMATION event arrives, so other screens can
 * update it. Menu taps are dispatched by row position. Two rows lead, after a confirmation dialog,
 * to clearData, which removes stored user keys and opens LoginActivity: one does so directly, the
 * other only after HttpApi.LOG_OUT answers with code 1.
 */
package com.xm.emoji_package.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.hx.lib_common.DialogCustom;
import com.hx.lib_common.base.BaseFragment;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.bean.MineBean;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.MineAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.databinding.MineFragmentBinding;
import com.xm.emoji_package.ui.activity.login.LoginActivity;
import com.xm.emoji_package.ui.activity.my.AboutActivity;
import com.xm.emoji_package.ui.activity.my.FeedbackActivity;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private MineFragmentBinding mineFragmentBinding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        mineFragmentBinding = MineFragmentBinding.inflate(inflater);
        return mineFragmentBinding;
    }

    @Override
    protected void intiView() {
        // setInformation also runs again on REFRESH_INFORMATION.
        setInformation();
        mineFragmentBinding.open.setOnClickListener(this);
        List<MineBean> minne = AppDataSourse.getMinne();
        MineAdapter mineAdapter = new MineAdapter(R.layout.item_mine,minne);
        mineFragmentBinding.mRcy.setAdapter(mineAdapter);
        mineFragmentBinding.mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambda forwards only position and view; onChildClick switches on position, so the
        // order of entries from AppDataSourse.getMinne() must match cases 0 to 4.
        mineAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(position, view));
    }

    private void setInformation() {
        // A stored user_id above 0 counts as logged in, and the nickname view then shows the
        // stored telephone. Without a user_id the default 0 leaves these views as they are.
        if (MMKVUtils.getInt("user_id", 0) > 0) {
            String telephone = MMKVUtils.getString("user_Telephone", "");
            mineFragmentBinding.nickname.setText(telephone);
            mineFragmentBinding.signature.setText("已登录");
        }
        // Hides the VIP section when editionff is unset or 0; this method never makes it visible.
        if (MMKVUtils.getInt("editionff", 0) == 0) {
            mineFragmentBinding.vipLayout.setVisibility(View.GONE);
        }
        // A user_vip of 1 changes the label, hides the open button and swaps in the crown icon;
        // any other value, including the default 0, shows the not-yet-opened label.
        int user_vip = MMKVUtils.getInt("user_vip", 0);
        mineFragmentBinding.vipTv.setText(1 == user_vip ? "您已开通超级VIP会员" : "开通超级VIP会员");
        if (1 == user_vip) {
            mineFragmentBinding.open.setVisibility(View.GONE);
            mineFragmentBinding.icVip.setBackgroundResource(R.mipmap.ic_crown_light);
        }
    }

    @Override
    protected void loadData() {
        // The banner ad loads only when the stored banner flag is 1; it is placed in
        // expressContainer and its callbacks are empty.
        if (1 == MMKVUtils.getInt("banner", 0)) {
            loadAdvertisement();
        }
    }

    private void loadAdvertisement() {
        CSJAdvHelper.loadCSJBannerAdv(getActivity(),"CSJ_BANNER_CODE_ID", mineFragmentBinding.expressContainer, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {

            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void onChildClick(int position, View view) {
        switch (position) {
            case 0:
                // Copies a fixed text to the system clipboard through the top activity's clipboard
                // service, then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("QQ号", "123456789");
                cm.setPrimaryClip(mClipData);
                ToastMaker.showShortToast("复制客服QQ号成功");
                break;
            case 1:
                FeedbackActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case 2:
                AboutActivity.startAct(ActivityUtils.getTopActivity());
                break;
            // Confirming this dialog calls logOut, which contacts the server first; local data is
            // cleared only if the server replies with code 1.
            case 3:
                new DialogCustom(ActivityUtils.getTopActivity()).setTitle("温馨提示")
                        .setMsg("确认注销账号吗？")
                        .setActionLister(new DialogCustom.ActionLister() {
                            @Override
                            public void onLeftClick(Dialog builder) {
                                builder.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog builder) {
                                logOut();
                                builder.dismiss();
                            }
                        })
                        .show();
                break;
            // Confirming this dialog clears local data directly, with no server request.
            case 4:
                new DialogCustom(ActivityUtils.getTopActivity()).setTitle("温馨提示")
                        .setMsg("确认退出登录吗？")
                        .setActionLister(new DialogCustom.ActionLister() {
                            @Override
                            public void onLeftClick(Dialog builder) {
                                builder.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog builder) {
                                clearData();
                                builder.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    private void logOut() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the stored user_id, or 0 if none is stored.
        params.put("userid", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.LOG_OUT, params, getActivity(), new RxhttpUtil.RxHttpCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 clears local data. Any other code leaves the user signed in with
                    // no message, while unparsable JSON or a network error shows a failure toast.
                    if (jsonObject.getInt("code") == 1) {
                        clearData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMaker.showShortToast("注销失败");
                }
            }

            @Override
            public void onError(String e) {
                ToastMaker.showShortToast("注销失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void clearData() {
        // Removes the login, VIP and ad-unlock keys so setInformation and other MMKV readers see a
        // signed-out user; the login screen is opened after the removals.
        MMKVUtils.remove("user_id");
        MMKVUtils.remove("user_Telephone");
        MMKVUtils.remove("user_number");
        MMKVUtils.remove("user_vip");
        MMKVUtils.remove("number_ads_unlocked");
        MMKVUtils.remove("unlock_time");
        openActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
    }


    public static MineFragment createFragment() {
        return new MineFragment();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.open) {
            MemberCenterActivity.startAct(ActivityUtils.getTopActivity());
        }
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        super.onMessageEvent(msg);
        // Other event codes are left to the BaseFragment handler called above.
        if (msg.getCode() == EventConstant.REFRESH_INFORMATION) {
            setInformation();
        }

    }
}
