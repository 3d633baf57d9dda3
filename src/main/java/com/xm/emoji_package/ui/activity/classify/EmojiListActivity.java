/*
 * Shows the emojis of one category. The category name arrives as the "title" extra and serves both
 * as the header text and as the emoName filter of a single unpaged request. The request runs once
 * from afterViews after the adapter exists, and a successful non-empty response replaces the list.
 * Tapping an item image opens EmojiDetailsActivity with that item's image address, download
 * address and id. Two stored flags gate ads: plugInScreen for an interstitial before the views,
 * and banner for a feed ad placed in expressContainer.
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
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.RecommendAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.ClassifyBean;
import com.xm.emoji_package.databinding.ActivityEmojiListBinding;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class EmojiListActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private ActivityEmojiListBinding emojiListBinding;
    /**
     * Category name from the intent; it is null when the activity is started without the extra.
     */
    private String title;
    private RecommendAdapter mAdapter;


    public static void startAct(Activity activity,String title){
        Intent intent = new Intent(activity,EmojiListActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra("title");
        // Default 0 means no interstitial when the flag was never stored.
        if(MMKVUtils.getInt("plugInScreen" , 0) == 1)
        {
            CSJAdvHelper.loadCSJCPAdv(this, "946188421", 0, new OnSuccessListener() {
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
    protected ViewBinding getViewBinding() {
        emojiListBinding = ActivityEmojiListBinding.inflate(getLayoutInflater());
        return emojiListBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        emojiListBinding.baseTitle.tvTitle.setText(title);
        emojiListBinding.baseTitle.imgBack.setOnClickListener( this);

        mAdapter = new RecommendAdapter(R.layout.item_recommended_expression);
        emojiListBinding.myRcy.setAdapter(mAdapter);
        emojiListBinding.myRcy.setHasFixedSize(true);
        mAdapter.setOnItemChildClickListener( this);
        // Runs after mAdapter is created, since onSuccess skips filling the list while mAdapter is
        // null.
        loadData();//请求

        int banner = MMKVUtils.getInt("banner", 0);
        // The feed ad loads only when the stored banner flag is exactly 1.
        if (banner==1){
            loadAdvertisement();
        }

    }
    //加载信息流广告
    private void loadAdvertisement() {

        // The container view must already be inflated, which is why this runs from afterViews and
        // not beforeViews.
        CSJAdvHelper.loadCSJXXLAdv(this, "946189339", emojiListBinding.expressContainer, new OnSuccessListener() {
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
        // The category name is the only request parameter; there is no page or limit, so no paging
        // state is kept.
        map.put("emoName",title);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_EMOCON,map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result==null)return;
                try {
                    ClassifyBean classifyBean = GsonUtils.fromJson(result, ClassifyBean.class);
                    if (classifyBean.getCode()==1){
                        List<ClassifyBean.DatasBean> datas = classifyBean.getDatas();
                        // An empty or missing list, or a code other than 1, keeps whatever the
                        // adapter already shows.
                        if (datas!=null&&datas.size()>0&&mAdapter!=null){
                            mAdapter.replaceData(datas);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Errors only hide the progress indicator; there is no retry.
                dismissPb();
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
            List<ClassifyBean.DatasBean> data = adapter.getData();
            // Reads the three fields from the tapped row of the adapter's own data, so the index
            // follows the adapter's list.
            EmojiDetailsActivity.startAct(this,
                    data.get(position).getEmoImgAddress(),
                    data.get(position).getEmoDowAddress(),
                    data.get(position).getId()
            );
        }
    }
}
