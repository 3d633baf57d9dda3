/*
 * Shows a home screen with an auto-playing three-image banner, shortcut buttons and a paged list
 * of emoticon items fetched from HttpApi.GET_EMOTICON. intiView wires the refresh layout, the
 * adapter and the banner. loadData then requests the page held in the page field; its success
 * callback replaces the list on page 1, appends on later pages, and advances page. Pull-to-refresh
 * resets page to 1, and load-more stops once page passes the count returned by the server. Clicks
 * open other activities; the diy button goes through an image picker whose result reaches
 * onActivityResult and starts the expression editor.
 */
package com.xm.emoji_package.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hx.lib_common.base.BaseFragment;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xm.emoji_package.CustomViewHolder;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.RecommendAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.ClassifyBean;
import com.xm.emoji_package.databinding.HomeFragmentBinding;
import com.xm.emoji_package.ui.activity.classify.ClassifyActivity;
import com.xm.emoji_package.ui.activity.classify.EmojiListActivity;
import com.xm.emoji_package.ui.activity.collect.CollectActivity;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;
import com.xm.emoji_package.ui.activity.emoji.ExpressionEditorActivity;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnBannerClickListener, OnRefreshLoadMoreListener {
    private HomeFragmentBinding homeBinding;
    /**
     * Passed to the image picker in openImageSelector and matched in onActivityResult; results
     * with any other request code are ignored here.
     */
    private static final int REQUEST_CODE = 100;
    private RecommendAdapter mAdapter;
    List<Integer> bannerList = new ArrayList<>();
    /**
     * Next page number to request: starts at 1, is incremented after every response with code 1,
     * and is set back to 1 by onRefresh.
     */
    private int page = 1;
    /**
     * Total taken from the last successful response; onLoadMore compares page against it to decide
     * whether another request is sent.
     */
    private int count;

    public static HomeFragment createFragment() {
        return new HomeFragment();
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        // Kept in a field because intiView, loadData and the listeners all reach their views
        // through this binding.
        homeBinding = HomeFragmentBinding.inflate(inflater);
        return homeBinding;
    }

    @Override
    protected void intiView() {
        homeBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        bannerList.add(R.mipmap.banner1);
        bannerList.add(R.mipmap.banner2);
        bannerList.add(R.mipmap.banner3);
        mAdapter = new RecommendAdapter(R.layout.item_recommended_expression);
        homeBinding.myRcy.setAdapter(mAdapter);
        homeBinding.myRcy.setHasFixedSize(true);
        // The banner receives bannerList after the three ids have been added above, with
        // CustomViewHolder rendering each page.
        homeBinding.banner.setAutoPlay(true).setPages(bannerList, new CustomViewHolder()).start();
        // Must run after mAdapter is created, because it registers the item-child listener on the
        // adapter.
        initLister();
    }

    private void initLister() {
        homeBinding.classify.setOnClickListener(this);
        homeBinding.collect.setOnClickListener(this);
        homeBinding.member.setOnClickListener(this);
        homeBinding.diy.setOnClickListener(this);
        homeBinding.emoji.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        homeBinding.banner.setOnBannerClickListener(this);

    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // page is read when the request is built, so onRefresh must set it before calling
        // loadData; each request asks for 30 items.
        map.put("page", page);
        map.put("limit", 30);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_EMOTICON, map, getActivity(), new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                // Both finish calls run because this one callback serves pull-to-refresh and
                // load-more alike, so whichever gesture started the request has its indicator
                // stopped. They run before the null check, so a null body still ends the spinner.
                if (homeBinding.refreshLayout != null) {
                    homeBinding.refreshLayout.finishRefresh();
                    homeBinding.refreshLayout.finishLoadMore();
                }
                if (result == null)
                    return;
                try {
                    ClassifyBean homeBean = GsonUtils.fromJson(result, ClassifyBean.class);
                    // Only a code of 1 updates count, the list and page; any other code leaves
                    // page unchanged, so the next load-more asks for the same page again.
                    if (homeBean.getCode() == 1) {
                        count = homeBean.getCount();
                        List<ClassifyBean.DatasBean> datas = homeBean.getDatas();
                        if (datas != null && datas.size() > 0) {
                            // Page 1 means a first load or a refresh, so existing rows are
                            // replaced; later pages are added to the end.
                            if (page == 1) {
                                mAdapter.replaceData(datas);
                            } else {
                                mAdapter.addData(datas);
                            }
                        }
                        // Advances even when datas is null or empty; for example, after page 3
                        // loads, page becomes 4.
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                dismissPb();
                if (homeBinding.refreshLayout != null) {
                    homeBinding.refreshLayout.finishRefresh();
                    homeBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
            }
        });
        // Runs after the list request has already been issued, so the VIP early return below skips
        // only the ad, never the data load.
        int plugInScreen = MMKVUtils.getInt("plugInScreen", 0);
        // VIP users see no interstitial ads
        if (MMKVUtils.getInt("user_vip", 0) == 1) { return; }
        LogUtils.e(plugInScreen);
        // The interstitial is requested only when plugInScreen is exactly 1; any other stored
        // value, including the default 0, skips it. Its callbacks are empty, so ad results do not
        // affect this screen.
        if (1 == plugInScreen) {
            CSJAdvHelper.loadCSJCPAdv(getActivity(), "CSJ_INTERSTITIAL_CODE_ID", 0, new OnSuccessListener() {
                @Override
                public void onComplete(int type, int adType, boolean verified) {
                }

                @Override
                public void onFail(int code) {

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Each shortcut opens its screen from ActivityUtils.getTopActivity(); the emoji button
        // passes a fixed string to EmojiListActivity.
        switch (view.getId()) {
            case R.id.classify:
                ClassifyActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case R.id.collect:
                CollectActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case R.id.member:
                MemberCenterActivity.startAct(ActivityUtils.getTopActivity());
                break;
            case R.id.diy:
                openImageSelector();
                break;
            case R.id.emoji:
                EmojiListActivity.startAct(ActivityUtils.getTopActivity(), "无字");
                break;
        }
    }

    private void openImageSelector() {
        // Single selection without the camera, so onActivityResult reads only the first returned
        // path.
        ImageSelector.builder().useCamera(false).setSingle(true).canPreview(true).start(this, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null)
                return;
            // The picker returns the selected paths under "select_result". Null data and a missing
            // or empty list return silently; an empty first path returns with a toast asking the
            // user to pick again.
            List<String> images = data.getStringArrayListExtra("select_result");
            if (images == null || images.isEmpty())
                return;
            String imagePath = images.get(0);
            if (TextUtils.isEmpty(imagePath)) {
                ToastMaker.showShortToast("请重新选择图片");
                return;
            }
            ExpressionEditorActivity.startAct(ActivityUtils.getTopActivity(),imagePath);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.imgItem) {
            // position indexes the adapter's current data, so the image address, download address
            // and id all come from the DatasBean bound at that row.
            List objectList = adapter.getData();
            // Rows are ClassifyBean.DatasBean.
            String imgAddress = ((ClassifyBean.DatasBean) (objectList.get(position))).getEmoImgAddress();
            String emoDowAddress = ((ClassifyBean.DatasBean) (objectList.get(position))).getEmoDowAddress();
            int id = ((ClassifyBean.DatasBean) (objectList.get(position))).getId();
            EmojiDetailsActivity.startAct(ActivityUtils.getTopActivity(), imgAddress, emoDowAddress, id);
        }
    }

    @Override
    public void onBannerClick(List banners, int position) {
        // Every banner page opens the classify screen; banners and position are not used.
        ClassifyActivity.startAct(ActivityUtils.getTopActivity());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: count is 3; after pages 1 to 3 load, page is 4, and 4 > 3, so the layout is
        // told there is no more data and no request is sent.
        if (page > count) {
            homeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before loadData so the request asks for page 1 and the success path replaces rows
        // instead of appending.
        page = 1;
        loadData();
    }
}
