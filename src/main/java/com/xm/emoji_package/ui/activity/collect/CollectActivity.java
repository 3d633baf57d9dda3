/*
 * Shows the current user's favourite emojis, loaded by the user_id stored in MMKV, and lets them
 * be selected and deleted. The title button toggles edit mode, which shows the options bar and
 * sets every item's show flag. Select-all sets every item's select flag, and tapping an item
 * background toggles one. Delete joins the selected ids into a comma-separated list and posts it;
 * on success it clears the list, resets select-all and reloads. All these steps read and change
 * the shared classifyDatas list. isShow and isSelectAll describe the next tap, so each handler
 * uses the old value before flipping it.
 */
package com.xm.emoji_package.ui.activity.collect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.CollectAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.ClassifyBean;
import com.xm.emoji_package.databinding.ActivityCollectBinding;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private ActivityCollectBinding collectBinding;
    private CollectAdapter mAdapter;
    private boolean isShow = true;//下次点击是否进入编辑状态
    private boolean isSelectAll = true;//下次点击是否全选
    /**
     * Local list of the loaded items that holds their show and select flags; row positions index
     * into it, so it must stay in the adapter's order.
     */
    private List<ClassifyBean.DatasBean> classifyDatas = new ArrayList<>();

    public static void startAct(Activity activity){
        activity.startActivity(new Intent(activity,CollectActivity.class));
    }


    @Override
    protected void beforeViews() {
        super.beforeViews();
        if(MMKVUtils.getInt("plugInScreen" , 0) == 1)loadAdvertisement();
    }

    @Override
    protected ViewBinding getViewBinding() {
        collectBinding = ActivityCollectBinding.inflate(getLayoutInflater());
        return collectBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        collectBinding.baseTitle.tvTitle.setText("收藏");
        collectBinding.baseTitle.tvSave.setVisibility(View.VISIBLE);
        collectBinding.baseTitle.tvSave.setText("选择");

        mAdapter = new CollectAdapter(R.layout.item_recommended_expression);
        collectBinding.myRcy.setAdapter(mAdapter);
        collectBinding.myRcy.setHasFixedSize(true);
        initLister();
        initData();
    }
    private void initLister(){
        collectBinding.baseTitle.imgBack.setOnClickListener(this);
        collectBinding.baseTitle.tvSave.setOnClickListener(this);
        collectBinding.delete.setOnClickListener(this);
        collectBinding.selectAll.setOnClickListener( this);
        mAdapter.setOnItemChildClickListener( this);

    }
    //加载插屏广告
    private void loadAdvertisement() {
        CSJAdvHelper.loadCSJCPAdv(this, "946188421", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int type, int adType, boolean verified) {
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    private void initData(){
            HashMap<String, Object> map = new HashMap<>();
            // Defaults to 0 when no user id is stored.
            map.put("userid", MMKVUtils.getInt("user_id", 0));   //用户id
            RxhttpUtil.getInstance().postFrom(HttpApi.GET_EMO_CONTENT,map, this, new RxhttpUtil.RxHttpCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    if (result==null)return;
                    try {
                        ClassifyBean classifyBean = GsonUtils.fromJson(result, ClassifyBean.class);
                        if (classifyBean.getCode()==1){
                            List<ClassifyBean.DatasBean> datas = classifyBean.getDatas();
                            // Appends rather than replaces, so callers must clear classifyDatas
                            // before reloading, as the delete success path does.
                            if (datas!=null&&datas.size()>0) classifyDatas.addAll(datas);
                            // Items reloaded in edit mode show the edit controls too.
                            for (ClassifyBean.DatasBean item : classifyDatas) item.setShow(!isShow);
                            // The adapter gets the response list, whose items are the same objects
                            // just added to classifyDatas, in the same order.
                            if (mAdapter!=null)mAdapter.replaceData(datas);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Load errors are ignored; the list keeps its previous content.
                @Override
                public void onError(String error) {

                }

                @Override
                public void onFinish() {

                }
            });
        }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.delete:
                deleteEmoContent();
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.select_all:
                // The icon reflects the state being applied: ic_delete_collect when selecting all,
                // and ic_delete_undelete when clearing.
                if (isSelectAll){
                    collectBinding.ivSelectAll.setBackgroundResource(R.mipmap.ic_delete_collect);
                }else {
                    collectBinding.ivSelectAll.setBackgroundResource(R.mipmap.ic_delete_undelete);
                }
                // replaceAll reads isSelectAll before the flip; for example, true selects every
                // item, then the flag becomes false so the next tap clears them.
                replaceAll();
                isSelectAll = !isSelectAll;
                break;

            case R.id.tv_save:  //编辑收藏
                // On the first tap isShow is true: the button reads 完成, the options bar appears,
                // and convertAll sets every show flag to true before isShow becomes false.
                if (isShow){
                    collectBinding.baseTitle.tvSave.setText("完成");
                    collectBinding.options.setVisibility(View.VISIBLE);
                }else {
                    collectBinding.baseTitle.tvSave.setText("选择");
                    collectBinding.options.setVisibility(View.GONE);
                }
                convertAll();
                isShow = !isShow;
                break;
        }
    }

    private void deleteEmoContent(){    //删除收藏
        // With no items a toast is shown but the method continues; the empty builder below then
        // ends it without a request.
        if (classifyDatas==null||classifyDatas.size()==0){
            ToastMaker.showShortToast("请选择删除收藏的表情包");
        }
        // Each selected id is followed by a comma; for example, ids 5 and 9 give "5,9,".
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<classifyDatas.size(); i++){
            boolean select = classifyDatas.get(i).isSelect();
            if (select){
                builder.append(classifyDatas.get(i).getId());
                builder.append(",");
            }
        }
        Log.e("idlist",builder.toString());
        // Nothing selected means no request.
        if (TextUtils.isEmpty(builder))return;

        HashMap<String, Object> map = new HashMap<>();
        // The id list is sent as the idlist parameter with its trailing comma included.
        map.put("idlist", builder);
        RxhttpUtil.getInstance().postFrom(HttpApi.DELETE_EMOCONTENT,map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String result) {
                dismissPb();
                if (result==null)return;
                try {
                    JSONObject jb = new JSONObject(result);
                    int code = jb.getInt("code");
                    // Code 0 means failure; any other code is taken as success.
                    if (code==0){
                        ToastMaker.showShortToast("删除收藏失败");
                    }else {
                        // Cleared first because initData appends to this list.
                        classifyDatas.clear();
                        // The reloaded items are unselected, so the next select-all tap selects.
                        isSelectAll = true;
                        collectBinding.ivSelectAll.setBackgroundResource(R.mipmap.ic_delete_undelete);
                        ToastMaker.showShortToast("删除收藏成功");
                        initData();
                    }
                }catch (JSONException e) {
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

    private void convertAll(){  //编辑收藏
        for (int i=0; i<classifyDatas.size(); i++){
            classifyDatas.get(i).setShow(isShow);   //编辑收藏显示或隐藏
        }
        // Hands classifyDatas to the adapter so all rows redraw with the new show flags.
        mAdapter.replaceData(classifyDatas);
    }
    private void replaceAll(){  //全选
        for (int i=0; i<classifyDatas.size(); i++){
            classifyDatas.get(i).setSelect(isSelectAll);   //全选或取消全选
        }
        // Redraws every row with the new select flags.
        mAdapter.replaceData(classifyDatas);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()==R.id.imgItem){
            // Uses the adapter position as an index into classifyDatas, relying on both lists
            // holding the same items in the same order.
            EmojiDetailsActivity.startAct(this,
                    classifyDatas.get(position).getEmoImgAddress(),
                    classifyDatas.get(position).getEmoDowAddress(),
                    classifyDatas.get(position).getId()
            );
        }else if (view.getId()==R.id.bg_img){
            // Flips the tapped item's select flag; notifyItemChanged then redraws only that row
            // instead of the whole list.
            if (classifyDatas.get(position).isSelect()){
                classifyDatas.get(position).setSelect(false);
            }else {
                classifyDatas.get(position).setSelect(true);
            }
            mAdapter.notifyItemChanged(position);
        }
    }


}
