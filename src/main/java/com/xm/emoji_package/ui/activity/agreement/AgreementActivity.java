/*
 * Full-screen page that shows a title bar and loads a web page, both taken from intent extras that
 * startAct sets. The extras are read into fields in beforeViews and used in afterViews, so the
 * binding and those fields must exist before afterViews runs.
 */
package com.xm.emoji_package.ui.activity.agreement;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.xm.emoji_package.databinding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity {
    private ActivityAgreementBinding agreementBinding;

    private String title;
    private String url;

    /**
     * The keys "title" and "url" must match the ones read in beforeViews.
     */
    public static void startAct(Activity activity, String title,String url){
        Intent intent = new Intent(activity,AgreementActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected ViewBinding getViewBinding() {
        agreementBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return agreementBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        agreementBinding.baseTitle.tvTitle.setText(title);

       agreementBinding.mWebView.loadUrl(url);
        //点击返回关闭页面
        agreementBinding.baseTitle.imgBack.setOnClickListener(view ->finish() );


    }
}
