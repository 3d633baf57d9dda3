/*
 * Lists app icon styles fetched from HttpApi.GET_APP_ICONA and offers a button that opens
 * AppLogoEditActivity with an empty string. intiView hands styleList to StyleAdapter. loadData
 * requests page 1 with limit 19 and turns each inner list of the response into one StyleBean
 * holding that list's image addresses and its first entry's type name. It then appends those beans
 * to styleList and notifies the adapter. The progress indicator shown in onStart is hidden in
 * onFinish.
 */
package com.xm.emoji_package.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.stream.MalformedJsonException;
import com.hx.lib_common.base.BaseFragment;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.StyleAdapter;
import com.xm.emoji_package.bean.AppLogoBean;
import com.xm.emoji_package.bean.StyleBean;
import com.xm.emoji_package.databinding.ThemeFragmentBinding;
import com.xm.emoji_package.ui.activity.theme.AppLogoEditActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeFragment extends BaseFragment {
    private ThemeFragmentBinding themeBinding;
    /**
     * This list object is given to StyleAdapter in intiView, and loadData appends to it before
     * notifying the adapter, so the field must not be reassigned to a new list.
     */
    private List<StyleBean> styleList = new ArrayList<>();
    private StyleAdapter styleAdapter;

    public static ThemeFragment createFragment() {
        return new ThemeFragment();
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        themeBinding = ThemeFragmentBinding.inflate(inflater);
        return themeBinding;
    }

    @Override
    protected void intiView() {
        styleAdapter = new StyleAdapter(R.layout.recycler_style_item, styleList);
        themeBinding.styleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        themeBinding.styleRecycler.setAdapter(styleAdapter);

        themeBinding.customAppLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogoEditActivity.startAct(ActivityUtils.getTopActivity(), "");
            }
        });

    }

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Only page 1 with a limit of 19 is requested; this screen has no paging.
        map.put("limit", 19);
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APP_ICONA, map, getActivity(), new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {
                showPb();
            }

            @Override
            public void onSuccess(String s) {
                if (s == null) return;
                try {
                    AppLogoBean appLogoBean = GsonUtils.fromJson(s, AppLogoBean.class);
                    List<List<AppLogoBean.DatasBean>> datas = appLogoBean.getDatas();
                    // A null or empty datas adds nothing and skips the notify.
                    if (datas != null && datas.size() > 0) {
                        // each inner list is one icon style; its name comes from the first entry
                        for (int i = 0; i < datas.size(); i++) {
                            List<String> imgList = new ArrayList<>();
                            StyleBean styleBean = new StyleBean();
                            // Example: datas [[a, b], [c]] yields two StyleBeans, the first with
                            // two image addresses and the second with one.
                            for (int j = 0; j < datas.get(i).size(); j++) {
                                imgList.add(datas.get(i).get(j).getImgAddress());
                            }
                            styleBean.setName(datas.get(i).get(0).getTypeName());
                            styleBean.setImgList(imgList);
                            styleList.add(styleBean);
                        }
                        // A single notify after the loop refreshes every row added from this
                        // response.
                        styleAdapter.notifyDataSetChanged();
                    }
                } catch (MalformedJsonException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {

            }

            @Override
            public void onFinish() {
                // The indicator is hidden only here; onSuccess and onError do not touch it.
                dismissPb();
            }
        });
    }
}
