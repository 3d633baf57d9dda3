/*
 * Paged list of emoji categories fetched from the server, 30 per page, with pull-to-refresh and
 * load-more. Refresh resets page to 1, and loadData then replaces the list; load-more appends the
 * next page until page passes count. Each successful response sets count and advances page, and
 * both listeners depend on that shared state. Tapping an item image opens EmojiListActivity with
 * that category's name. An interstitial ad loads first when the stored plugInScreen flag is 1.
 */
package com.xm.emoji_package.ui.activity.classify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.ClassifyAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.ClassifyBean;
import com.xm.emoji_package.databinding.ActivityClassifyBinding;

import java.util.HashMap;
import java.util.List;

public class ClassifyActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    private ActivityClassifyBinding classifyBinding;
    private ClassifyAdapter mAdapter;
    /**
     * Last value of the response's count field; onLoadMore treats it as the highest page number,
     * and it stays 0 until the first successful load.
     */
    private int count;
    /**
     * Next page to request, starting at 1; onRefresh resets it and each code-1 response increments
     * it.
     */
    private int page = 1;

    public static void startAct(Activity activity){
        activity.startActivity(new Intent(activity,ClassifyActivity.class));
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // The flag defaults to 0, so with no stored value no ad is loaded.
        if(MMKVUtils.getInt("plugInScreen" , 0) == 1)loadAdvertisement();
    }

    @Override
    protected ViewBinding getViewBinding() {
        classifyBinding = ActivityClassifyBinding.inflate(getLayoutInflater());
        return classifyBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        classifyBinding.baseTitle.tvTitle.setText("分类");
        classifyBinding.baseTitle.imgBack.setOnClickListener( this);

        mAdapter = new ClassifyAdapter(R.layout.item_recommended_expression);
        classifyBinding.myRcy.setAdapter(mAdapter);
        classifyBinding.myRcy.setHasFixedSize(true);
        mAdapter.setOnItemChildClickListener( this);

        classifyBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starting a refresh calls onRefresh, which performs the first load.
        classifyBinding.refreshLayout.autoRefresh();

    }

    //加载插屏广告
    private void loadAdvertisement() {
        // Both callbacks are empty, so ad success or failure does not affect the page.
        CSJAdvHelper.loadCSJCPAdv(this, "946188421", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    private void loadData(){
            HashMap<String, Object> map = new HashMap<>();
            map.put("page",page);   //当前页数
            map.put("limit",30);    //一页多少条
            RxhttpUtil.getInstance().postFrom(HttpApi.GET_EMOTICON,map, this, new RxhttpUtil.RxHttpCallBack() {
                @Override
                public void onStart() {
                    showPb();
                }

                @Override
                public void onSuccess(String result) {
                    dismissPb();
                    // Both indicators are stopped because loadData serves refresh and load-more
                    // alike.
                    if (classifyBinding.refreshLayout!=null){
                        classifyBinding.refreshLayout.finishRefresh();
                        classifyBinding.refreshLayout.finishLoadMore();
                    }
                    if (result==null)return;
                    try {
                        ClassifyBean classifyBean = GsonUtils.fromJson(result, ClassifyBean.class);
                        // Only code 1 is handled; any other code, like a parse exception, leaves
                        // the list and page unchanged.
                        if (classifyBean.getCode()==1){
                            count = classifyBean.getCount();
                            List<ClassifyBean.DatasBean> datas = classifyBean.getDatas();
                            if (datas!=null&&datas.size()>0&&mAdapter!=null){
                                // Page 1 replaces the list so a refresh drops stale rows; later
                                // pages append.
                                if (page==1){
                                    mAdapter.replaceData(datas);
                                }else {
                                    mAdapter.addData(datas);
                                }
                            }
                            // Advances even when datas is empty; for example, after page 3 loads
                            // page becomes 4, and with count 3 the next load-more stops.
                            page++;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    // Page is not advanced, so the next load-more retries the same page.
                    dismissPb();
                    if (classifyBinding.refreshLayout!=null){
                        classifyBinding.refreshLayout.finishRefresh();
                        classifyBinding.refreshLayout.finishLoadMore();
                    }

                }

                @Override
                public void onFinish() {

                }
            });
        }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.img_back){
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()==R.id.imgItem){

            // emoName is the category key that EmojiListActivity sends as its request filter.
            String emoName = ((ClassifyBean.DatasBean) adapter.getData().get(position)).getEmoName();
            EmojiListActivity.startAct(this,emoName);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            // With count still 0, before any successful load, the first load-more ends at once
            // with no more data.
            if (page>count){
                classifyBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            loadData();
        }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page =1;
        loadData();
    }
}
