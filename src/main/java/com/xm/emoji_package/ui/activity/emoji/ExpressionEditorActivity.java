/*
 * Lets the user type a caption over an emoji image, style it with a font and a colour, then
 * capture the composed layout to an image file to preview, save or share. startAct passes the
 * image address as an intent extra, beforeViews reads it, and afterViews builds the colour list,
 * the sticker handles and the default typeface, then loads the image. Edits to the text field, the
 * four font buttons and the colour items all rebuild one text sticker through addTextSticker,
 * using the shared content, textColour and typeFace fields. Tapping preview locks the sticker view
 * and captures the layout. When the stored "editiongg" flag is 1, the user's VIP status is fetched
 * first, and non-VIP users reach the preview by watching a video ad. A GIVE_MEMBERS event on the
 * bus starts the membership claim.
 */
package com.xm.emoji_package.ui.activity.emoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hx.lib_common.base.BaseActivity;
import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.config.EventConstant;
import com.hx.lib_common.config.HttpApi;
import com.hx.lib_common.http.RxhttpUtil;
import com.hx.lib_common.utils.FileUtil;
import com.hx.lib_common.utils.GsonUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.hx.lib_common.utils.ToastMaker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.xm.emoji_package.R;
import com.xm.emoji_package.adpater.ColourListAdapter;
import com.xm.emoji_package.advertising.CSJAdvHelper;
import com.xm.emoji_package.advertising.OnSuccessListener;
import com.xm.emoji_package.bean.UserLoginBean;
import com.xm.emoji_package.databinding.ActivityExpressionEditorBinding;
import com.xm.emoji_package.dialog.PreviewDialog;
import com.xm.emoji_package.dialog.VipDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor screen. Its title bar, font buttons and colour list all report clicks back to this
 * activity.
 */
public class ExpressionEditorActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private ActivityExpressionEditorBinding editorBinding;
    private ColourListAdapter mAdapter;
    /**
     * Address of the base image, which Glide loads in afterViews. It is read in beforeViews, so it
     * is set before afterViews uses it.
     */
    private String emoImgAddress;
    /**
     * Colour resource ids, not ARGB values, since each one is resolved through
     * getResources().getColor. The same list feeds the adapter, so an adapter position indexes it
     * directly.
     */
    private List<Integer> colour = AppDataSourse.getColour();
    /**
     * Colour resource id for new stickers. It starts as the first list entry, which requires the
     * list to be non-empty.
     */
    private Integer textColour;
    /**
     * Asset path of the chosen font. Each font button sets it just before selectFont reads it.
     */
    private String fontPath = null;
    private Typeface typeFace;
    /**
     * The one text sticker on the view. It stays null until the first non-empty text arrives.
     */
    private TextSticker sticker;
    /**
     * Latest text in the edit field. When it is empty or null, font and colour changes do not
     * create a sticker.
     */
    private String content;

    /**
     * The extra key must match the one read in beforeViews, or emoImgAddress stays null.
     */
    public static void startAct(Activity activity, String emoImgAddress) {
        Intent intent = new Intent(activity, ExpressionEditorActivity.class);
        intent.putExtra("emoImgAddress", emoImgAddress);
        activity.startActivity(intent);
    }


    @Override
    protected void beforeViews() {
        super.beforeViews();
        emoImgAddress = getIntent().getStringExtra("emoImgAddress");
    }

    @Override
    protected ViewBinding getViewBinding() {
        editorBinding = ActivityExpressionEditorBinding.inflate(getLayoutInflater());
        return editorBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // ADJUST_RESIZE shrinks the layout to make room for the keyboard instead of covering it,
        // and STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        textColour = colour.get(0);
        editorBinding.baseTitle.tvTitle.setText("表情编辑");
        editorBinding.baseTitle.tvSave.setVisibility(View.VISIBLE);
        editorBinding.baseTitle.tvSave.setText("预览");
        // Built before initLister runs, because initLister registers the item-child listener on
        // mAdapter.
        mAdapter = new ColourListAdapter(R.layout.item_colour, colour);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        editorBinding.myRcy.setLayoutManager(manager);
        editorBinding.myRcy.setAdapter(mAdapter);
        editorBinding.myRcy.setHasFixedSize(true);
        initLister();
        initStickerIcon();
        // Same path as the tv_font1 case. typeFace must exist before the first text change,
        // because the watcher passes it straight to the sticker.
        fontPath = "fonts/HappyFont.ttf";//默认字体(开心体)
        typeFace = Typeface.createFromAsset(getAssets(), fontPath);
        Glide.with(this).load(emoImgAddress).into(editorBinding.img);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Gives each selected sticker three corner handles. Each icon is paired with the event that
     * runs when that handle is touched: delete, zoom or horizontal flip.
     */
    private void initStickerIcon() {
        //stickerView的图标
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_close_sticker),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_move),
                BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_flip),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        editorBinding.stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        editorBinding.stickerView.setConstrained(true);
    }

    private void initLister() {
        //添加点击
        editorBinding.baseTitle.imgBack.setOnClickListener(this);
        editorBinding.baseTitle.tvSave.setOnClickListener(this);
        //设置字体
        editorBinding.tvFont1.setOnClickListener(this);
        editorBinding.tvFont2.setOnClickListener(this);
        editorBinding.tvFont3.setOnClickListener(this);
        editorBinding.tvFont4.setOnClickListener(this);
        //设置字体颜色
        mAdapter.setOnItemChildClickListener(this);
        //监听文本内容
        editorBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the sticker with a new object, so any move, zoom or flip
                // applied to the old one is not carried over.
                content = s.toString();
                // Clearing the field removes the caption entirely rather than leaving an empty
                // sticker.
                if (TextUtils.isEmpty(content)) {
                    editorBinding.stickerView.removeAllStickers();
                } else {
                    addTextSticker(content, textColour, typeFace);
                }
            }
        });
    }

    /**
     * 添加文字
     *
     * @param text
     */
    public void addTextSticker(String text, Integer colour, Typeface font) {
        // removeAllStickers clears the whole view, not just this sticker, so at most one sticker
        // is ever shown.
        if (sticker != null) {
            editorBinding.stickerView.removeAllStickers();
        }
        sticker = new TextSticker(this);
        sticker.setText(text);
        // colour is resolved here as a resource id. For example, the first entry of
        // AppDataSourse.getColour() becomes the ARGB value for that resource.
        sticker.setTextColor(getResources().getColor(colour));
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.setTypeface(font);
        // The text is capped at size 22, and resizeText then fits it within that cap before the
        // sticker is added.
        sticker.setMaxTextSize(22);
        sticker.resizeText();
        editorBinding.stickerView.addSticker(sticker);
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // GIVE_MEMBERS asks to claim membership. On success giveMembers() answers with
        // REFRESH_INFORMATION.
        if (event.getCode() == EventConstant.GIVE_MEMBERS) {//领取会员
            // Claims membership for whatever id is stored under user_id, or -1 when none is
            // stored.
            giveMembers();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // The flag defaults to 0 when unset, so the preview opens directly without a
                // server check.
                int version_status = MMKVUtils.getInt("editiongg", 0);
                // The sticker view is locked before the layout is captured. It is unlocked when
                // the preview dialog is cancelled, or when no preview can be shown.
                editorBinding.stickerView.setLocked(true);//预览之前
                // Captures layoutSize, the image plus its sticker, to a file. An empty path means
                // the capture failed, and the toast then suggests granting permission.
                String viewPath = FileUtil.viewSaveToImage(editorBinding.layoutSize);
                Log.e("viewPath", viewPath);
                if (TextUtils.isEmpty(viewPath)) {
                    ToastMaker.showShortToast("预览文件失败,请开启权限");
                    editorBinding.stickerView.setLocked(false);
                } else {
                    // Only a flag value of exactly 1 routes through the user check. Every other
                    // value, including the default 0, previews at once.
                    if (version_status == 1) {
                        initGetInfo(viewPath);
                    } else {
                        showPreview(viewPath);
                    }
                }


                break;
            case R.id.tv_font1:
                // Each font case stores its asset path first, because selectFont builds the
                // typeface from fontPath.
                fontPath = "fonts/HappyFont.ttf";
                selectFont(editorBinding.tvFont1);
                break;
            case R.id.tv_font2:
                fontPath = "fonts/PangBodyFont.ttf";
                selectFont(editorBinding.tvFont2);
                break;
            case R.id.tv_font3:
                fontPath = "fonts/SesFont.otf";
                selectFont(editorBinding.tvFont3);
                break;
            case R.id.tv_font4:
                fontPath = "fonts/TheFont.ttf";
                selectFont(editorBinding.tvFont4);
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the cached user fields before previewing. A VIP of 1 previews at once. Any other
     * value shows VipDialog, where watching an ad leads to the preview. A non-1 code shows the
     * server's message. After a non-1 code, a parse failure or a network error, no preview
     * appears and the sticker view is unlocked again. The id sent is -1 when no user_id is stored.
     */
    private void initGetInfo(String viewPath) {
        HashMap<String, Object> map = new HashMap<>();
        // Same fallback as giveMembers: id -1 is sent when no user has been stored.
        map.put("id", MMKVUtils.getInt("user_id", -1));
        RxhttpUtil.getInstance().postFrom(HttpApi.GET_APPUSER, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                if (response == null) {
                    return;
                }
                Log.e("response", response);
                try {
                    UserLoginBean userLoginBean = GsonUtils.fromJson(response, UserLoginBean.class);
                    if (userLoginBean.getCode() == 1) {
                        // Refreshes the cached id, phone and number so later requests such as
                        // giveMembers use the server's current values.
                        MMKVUtils.put("user_id", userLoginBean.getUser().getId());
                        MMKVUtils.put("user_Telephone", userLoginBean.getUser().getUserTelephone());
                        MMKVUtils.put("user_number", userLoginBean.getUser().getUserNumber());
                        int vip = userLoginBean.getUser().getVip();
                        // Any VIP value other than 1 is cached as 0. For example, a server vip of
                        // 2 stores user_vip 0 and shows VipDialog.
                        if (vip != 1) {
                            VipDialog vipDialog = new VipDialog(ExpressionEditorActivity.this);
                            vipDialog.show();
                            // The listener is attached after show(). Choosing the ad closes the
                            // dialog before the video loads, and the captured file path is carried
                            // through to the preview.
                            vipDialog.setOnAdListener(new VipDialog.OnAdListener() {
                                @Override
                                public void advertisement() {
                                    vipDialog.dismiss();
                                    loadAdvertisement(viewPath);
                                }
                            });
                            MMKVUtils.put("user_vip", 0);
                        } else {
                            // A VIP of 1 opens the preview and caches user_vip as 1.
                            showPreview(viewPath);
                            MMKVUtils.put("user_vip", vip);
                        }

                    } else {
                        ToastMaker.showShortToast(userLoginBean.getResult());
                        editorBinding.stickerView.setLocked(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    editorBinding.stickerView.setLocked(false);
                }

            }

            @Override
            public void onError(String msg) {
                // On a network error the view is unlocked so the sticker can be edited again, and
                // no preview appears.
                editorBinding.stickerView.setLocked(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows the preview only from the ad's completion callback, using the same captured file path.
     */
    private void loadAdvertisement(String viewPath) {
        //获取广告
        CSJAdvHelper.loadCSJVideo(this, "YOUR_CSJ_CODE_ID", 0, new OnSuccessListener() {
            @Override
            public void onFail(int code) {
            }

            @Override
            public void onComplete(int type, int adType, boolean verified) {
                //广告结束后展示预览
                showPreview(viewPath);
            }
        });
    }


    /**
     * 设置字体颜色 选中状态
     */
    private void selectFont(TextView textView) {
        // Resets all four font buttons to the unselected colour and background, then highlights
        // the tapped one, so exactly one button looks selected.
        editorBinding.tvFont1.setTextColor(getResources().getColor(R.color.text_999));
        editorBinding.tvFont1.setBackground(getResources().getDrawable(R.drawable.shape_line_text_unselected));
        editorBinding.tvFont2.setTextColor(getResources().getColor(R.color.text_999));
        editorBinding.tvFont2.setBackground(getResources().getDrawable(R.drawable.shape_line_text_unselected));
        editorBinding.tvFont3.setTextColor(getResources().getColor(R.color.text_999));
        editorBinding.tvFont3.setBackground(getResources().getDrawable(R.drawable.shape_line_text_unselected));
        editorBinding.tvFont4.setTextColor(getResources().getColor(R.color.text_999));
        editorBinding.tvFont4.setBackground(getResources().getDrawable(R.drawable.shape_line_text_unselected));
        textView.setTextColor(getResources().getColor(R.color.theme_color));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_line_text_selected));
        // Rebuilds the typeface, and the sticker when text exists, so a font change shows at once.
        // The colour chosen earlier is kept.
        if (!TextUtils.isEmpty(fontPath)) {
            typeFace = Typeface.createFromAsset(getAssets(), fontPath);//字体
            if (!TextUtils.isEmpty(content)) {
                addTextSticker(content, textColour, typeFace);
            }
        }
    }

    /**
     * 分享到平台
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * A new dialog is built on every call. Its cancel callback is the point where the sticker view
     * is unlocked after a shown preview.
     */
    private void showPreview(String viewPath) {
        PreviewDialog previewDialog = new PreviewDialog(this, viewPath);
        previewDialog.show();
        previewDialog.setOnCancelListener(new PreviewDialog.OnCancelListener() {
            @Override
            public void cancel() {
                editorBinding.stickerView.setLocked(false);
            }
        });
        previewDialog.setOnShareListener(new PreviewDialog.OnShareListener() {
            @Override
            public void share(int type) {
                // Maps the dialog's share type to a platform: 1 WeChat friend, 2 WeChat Moments, 3
                // QQ, 4 QZone. Any other type is ignored.
                switch (type) {
                    case 1:
                        //微信好友
                        shareImg(viewPath, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:
                        //微信朋友圈
                        shareImg(viewPath, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:
                        //QQ
                        shareImg(viewPath, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        //QQ空间
                        shareImg(viewPath, SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
            }
        });

        previewDialog.setOnSaveListener(new PreviewDialog.OnSaveListener() {
            @Override
            public void save() {
                //保存
                Uri fileUri = Uri.fromFile(new File(viewPath));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                sendBroadcast(intent);
                ToastMaker.showShortToast("保存成功");
            }
        });
    }

    /**
     * BaseQuickAdapter的点击item里面的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the item_colour child count. position indexes colour because the adapter
        // was built from that same list.
        if (view.getId() == R.id.item_colour) {
            textColour = colour.get(position);
            // With no text entered, only textColour changes, and the next sticker built picks it
            // up.
            if (!TextUtils.isEmpty(content)) {
                addTextSticker(content, textColour, typeFace);
            }
        }
    }

    private void shareImg(String localPath, SHARE_MEDIA type) {
        File shareFile = new File(localPath);
        UMImage image = new UMImage(this, shareFile);
        // SCALE asks the share library to compress the image by scaling it down.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this)
                .setPlatform(type)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng needs this result to finish a share that returns from another app and to deliver
        // its callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        // 把结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 领取会员
     */
    private void giveMembers() {
        // Sends the stored user id. On code 1 it caches the new vip value, shows a success toast
        // and broadcasts the refresh event.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", MMKVUtils.getInt("user_id", -1));
        RxhttpUtil.getInstance().postFrom(HttpApi.ADD_EMO_USER_VIP, map, this, new RxhttpUtil.RxHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code other than 1 returns silently, with no toast and no event.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject json = jsonObject.getJSONObject("user");
                        MMKVUtils.put("user_vip", json.getInt("vip"));
                        ToastMaker.showShortToast("领取成功");
                        EventBus.getDefault().post(new MessageEvent(EventConstant.REFRESH_INFORMATION, ""));
                    }
                } catch (JSONException e) {
                    // A malformed response, or one missing code, user or vip, lands here and shows
                    // the failure toast.
                    e.printStackTrace();
                    ToastMaker.showShortToast("领取失败");
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
