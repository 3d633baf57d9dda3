/*
 * Builds a title-less Dialog around one inflated layout in the constructor; setTitle, setMsg and
 * setActionLister return this, so calls chain before show(). Each click hands the Dialog itself to
 * the lister, so whether it closes is up to the lister.
 */
package com.hx.lib_common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A confirm dialog: title, message, "取消" (left) and "确定" (right).
 * The buttons only call the lister; the lister dismisses the dialog.
 */
public class DialogCustom {
    private final Dialog dialog;
    private final TextView titleTv;
    private final TextView msgTv;
    /**
     * Read at each click, so it can be set or replaced after show(); while it is null a click does
     * nothing and the dialog stays up.
     */
    private ActionLister actionLister;

    public DialogCustom(Context context) {
        dialog = new Dialog(context);
        // Requested before setContentView, because window features must be set before any content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        titleTv = view.findViewById(R.id.tv_dialog_title);
        msgTv = view.findViewById(R.id.tv_dialog_msg);
        view.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> {
            if (actionLister != null) actionLister.onLeftClick(dialog);
        });
        view.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
            if (actionLister != null) actionLister.onRightClick(dialog);
        });
        dialog.setContentView(view);
    }

    public DialogCustom setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public DialogCustom setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public DialogCustom setActionLister(ActionLister actionLister) {
        this.actionLister = actionLister;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface ActionLister {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }
}
