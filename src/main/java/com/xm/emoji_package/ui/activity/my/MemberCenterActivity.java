/*
 * Sells VIP packages: loadPackages fills a three-column grid from PAY_PACKAGE, a tap on an item's
 * price view records selectPosition, and the two pay-method rows set isAlipay. pay() posts the
 * chosen package to the Alipay or WeChat endpoint, hands the returned URL to whatever app handles
 * ACTION_VIEW and sets payPending. When the activity resumes with payPending set, checkVip asks
 * USER_VIP, stores the answer under "user_vip", updates the crown and posts PAY_SUCCESS or
 * PAYMENT_FAILURE on EventBus. selectPosition, isAlipay and payPending carry the state between
 * these steps.
 */
package com.xm.emoji_package.ui.activity.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.MemberCenterAdapter;
import com.xm.emoji_package.bean.MemberCenterBean;
import com.xm.emoji_package.databinding.ActivityMemberCenterBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Member centre: pick a package and a pay method, pay on the pay page the server answers, and
 * on return ask the server whether the user is now VIP.
 */
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMemberCenterBinding memberBinding;
    private MemberCenterAdapter mAdapter;
    /**
     * Stays -1 until a price item is tapped; pay() treats -1 or an index past the current list as
     * no choice.
     */
    private int selectPosition = -1;//选中的套餐, -1 = 未选
    private boolean isAlipay = true;//支付方式, 默认支付宝
    /**
     * Set only after the pay page was started, so onResume runs checkVip once per pay attempt.
     */
    private boolean payPending = false;//已打开支付页, 回来时查询会员

    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, MemberCenterActivity.class));
    }

    @Override
    protected ViewBinding getViewBinding() {
        memberBinding = ActivityMemberCenterBinding.inflate(getLayoutInflater());
        return memberBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        memberBinding.baseTitle.tvTitle.setText("会员中心");
        memberBinding.baseTitle.imgBack.setOnClickListener(this);
        memberBinding.nickname.setText(MMKVUtils.getString("user_Telephone", ""));
        setCrown();
        setPayType(true);
        mAdapter = new MemberCenterAdapter(R.layout.item_member_price, new ArrayList<>());
        memberBinding.mRcy.setLayoutManager(new GridLayoutManager(this, 3));
        memberBinding.mRcy.setAdapter(mAdapter);
        // Only taps on the iten_money child of an item count; other child views leave the choice
        // unchanged.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iten_money) {
                selectPosition = position;
                mAdapter.setPosition(position);
            }
        });
        memberBinding.alipayClick.setOnClickListener(this);
        memberBinding.wechatClick.setOnClickListener(this);
        memberBinding.immediatelyOpened.setOnClickListener(this);
        loadPackages();
    }

    private void setCrown() {
        // Only switches the page to the VIP look; with user_vip 0 the layout's own image and text
        // stay, and nothing here reverts them once set.
        if (MMKVUtils.getInt("user_vip", 0) == 1) {
            memberBinding.ivCrown.setImageResource(R.mipmap.ic_crown_light);
            memberBinding.creditCard.setText("您已开通超级VIP会员");
        }
    }

    private void setPayType(boolean alipay) {
        isAlipay = alipay;
        // The two option icons are always opposite: the chosen method gets ic_delete_collect, the
        // other ic_delete_undelete.
        memberBinding.ivAlipayOption.setImageResource(alipay ? R.mipmap.ic_delete_collect : R.mipmap.ic_delete_undelete);
        memberBinding.ivWechatOption.setImageResource(alipay ? R.mipmap.ic_delete_undelete : R.mipmap.ic_delete_collect);
    }

    private void loadPackages() {
        RxhttpUtil.getInstance().postFrom(HttpApi.PAY_PACKAGE, new HashMap<>(), this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result == null) return;
                try {
                    MemberCenterBean bean = GsonUtils.fromJson(result, MemberCenterBean.class);
                    // The grid is replaced only on code 1 with a non-null list; otherwise the
                    // previous items, initially none, stay.
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        mAdapter.replaceData(bean.getData());
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the bean is caught broadly and only
                    // printed, leaving the grid as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                dismissPb();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.alipay_click:
                setPayType(true);
                break;
            case R.id.wechat_click:
                setPayType(false);
                break;
            case R.id.immediately_opened:
                pay();
                break;
        }
    }

    private void pay() {
        // Guards both no selection and a stale index, e.g. selectPosition 2 after a reload that
        // returned only two packages.
        if (selectPosition < 0 || selectPosition >= mAdapter.getData().size()) {
            ToastMaker.showShortToast("请选择会员套餐");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", MMKVUtils.getInt("user_id", 0));
        map.put("setmealid", mAdapter.getData().get(selectPosition).getId());
        // isAlipay picks the endpoint: true posts to ALI_PAY, false to WXWRAP_PAY; both get the
        // same userid and setmealid fields.
        RxhttpUtil.getInstance().postFrom(isAlipay ? HttpApi.ALI_PAY : HttpApi.WXWRAP_PAY, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result == null) return;
                try {
                    JSONObject jb = new JSONObject(result);
                    if (jb.getInt("code") == 1) {
                        // The pay page; the result is checked when the user comes back.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jb.getString("url"))));
                        // Set after startActivity, so if no app can open the URL the
                        // ActivityNotFoundException skips this line and no VIP check follows.
                        payPending = true;
                    } else {
                        ToastMaker.showShortToast(jb.optString("result"));
                    }
                } catch (JSONException | ActivityNotFoundException e) {
                    // A missing "url" or one no app can open is only printed; the user gets no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                dismissPb();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display and after any other pause; payPending limits the
        // check to returns from a pay page, and clearing it first stops a repeat on the next
        // resume.
        if (payPending) {
            payPending = false;
            checkVip();
        }
    }

    /**
     * Asks the server whether the payment made the user VIP.
     */
    private void checkVip() {
        HashMap<String, Object> map = new HashMap<>();
        // This endpoint takes the user id under "id", not "userid" as the other requests in this
        // class do.
        map.put("id", MMKVUtils.getInt("user_id", 0));
        RxhttpUtil.getInstance().postFrom(HttpApi.USER_VIP, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result == null) return;
                try {
                    JSONObject jb = new JSONObject(result);
                    int vip = 0;
                    if (jb.getInt("code") == 1) {
                        // Normalises the answer to 0 or 1, e.g. {"code":1,"vip":1} stores 1, while
                        // a missing vip field stores 0. When code isn't 1 nothing is stored and
                        // vip stays 0, so the failure branch runs.
                        vip = jb.optInt("vip") == 1 ? 1 : 0;
                        MMKVUtils.put("user_vip", vip);
                    }
                    if (vip == 1) {
                        // setCrown reads the value just stored, so the page now shows the VIP
                        // look.
                        setCrown();
                        EventBus.getDefault().post(new MessageEvent(EventConstant.PAY_SUCCESS, ""));
                        ToastMaker.showShortToast("支付成功");
                    } else {
                        // Sent alike for an unpaid, cancelled or unconfirmed payment, since each
                        // leaves vip at 0.
                        EventBus.getDefault().post(new MessageEvent(EventConstant.PAYMENT_FAILURE, ""));
                        ToastMaker.showShortToast("支付未完成");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                dismissPb();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
