/*
 * Shows a full-screen preview of the image at path, with close, four share rows and a save button.
 * Each of these dismisses the dialog and then reports to one of three nested listeners. The path
 * constructor first delegates to the theme constructor, which removes the title, inflates the
 * layout and sizes the window. Only then does it store context and path and call initView, so the
 * image load sees both fields set. The listeners are plain fields filled by their setters and must
 * be set before the matching button is tapped.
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

import com.flyco.roundview.RoundTextView;
import com.hx.lib_common.glide.GlideUtil;
import com.xm.emoji_package.R;

public class PreviewDialog extends Dialog implements View.OnClickListener{
    /**
     * Kept only so initView can hand it to GlideUtil when loading the preview image.
     */
    private Context context;
    private String path;
    /**
     * The chained this(...) call has to come first, so context and path are assigned after the
     * layout exists; initView runs last because it reads both fields.
     */
    public PreviewDialog(@NonNull Context context,String path) {
        this(context, R.style.dialogstyle);
        this.context = context;
        this.path=path;
        initView();
    }

    /**
     * Called on its own, this constructor inflates and sizes the dialog but never calls initView,
     * so no image is loaded and no click handler is attached.
     */
    public PreviewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // requestWindowFeature must precede setContentView; Android rejects a feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preview);
        changeDialogStyle();
    }

    private void initView() {
        TextView close = findViewById(R.id.close);
        ImageView img = findViewById(R.id.img);
        LinearLayout wechat = findViewById(R.id.wechat);
        LinearLayout moments = findViewById(R.id.moments);
        LinearLayout qq = findViewById(R.id.qq);
        LinearLayout spaceQq = findViewById(R.id.space_qq);
        RoundTextView save = findViewById(R.id.save);
        // The image at path goes into img through GlideUtil, which receives the context stored in
        // the constructor.
        GlideUtil.loadIntoUseFitWidth(context, path, img);
        close.setOnClickListener(this);
        wechat.setOnClickListener(this);
        moments.setOnClickListener(this);
        qq.setOnClickListener(this);
        spaceQq.setOnClickListener(this);
        save.setOnClickListener(this);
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
        // Every branch dismisses before calling its listener, so the dialog is already closing
        // when the callback runs. Share types map as wechat 1, moments 2, qq 3 and space_qq 4; for
        // example, tapping moments calls share(2).
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                mOnCancelListener.cancel();
                break;
            case R.id.wechat:
                dismiss();
                mOnShareListener.share(1);
                break;
            case R.id.moments:
                dismiss();
                mOnShareListener.share(2);
                break;
            case R.id.qq:
                dismiss();
                mOnShareListener.share(3);
                break;
            case R.id.space_qq:
                dismiss();
                mOnShareListener.share(4);
                break;
            case R.id.save:
                dismiss();
                mOnSaveListener.save();
                break;
        }
    }

    /**
     * This nested interface is separate from DialogInterface.OnCancelListener, and the setter
     * below overloads Dialog's own setter, so back-press or outside-touch cancels never reach it;
     * only the close button does.
     */
    public interface OnCancelListener {
        void cancel();
    }

    private OnCancelListener mOnCancelListener;
    public void setOnCancelListener(OnCancelListener mOnCancelListener) {
        this.mOnCancelListener = mOnCancelListener;
    }

    /**
     * type carries the share target chosen in onClick, one of 1 to 4.
     */
    public interface OnShareListener {
        void share(int type);
    }

    private OnShareListener mOnShareListener;
    public void setOnShareListener(OnShareListener mOnShareListener) {
        this.mOnShareListener = mOnShareListener;
    }

    public interface OnSaveListener {
        void save();
    }

    /**
     * Called after dismiss when save is tapped; the dialog passes no path, so the receiver must
     * already know which image to save.
     */
    private OnSaveListener mOnSaveListener;
    public void setOnSaveListener(OnSaveListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }
}
