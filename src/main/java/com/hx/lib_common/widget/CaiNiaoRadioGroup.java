package com.hx.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The main screen's bottom tab bar; a plain RadioGroup.
 */
public class CaiNiaoRadioGroup extends RadioGroup {

    public CaiNiaoRadioGroup(Context context) {
        super(context);
    }

    public CaiNiaoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
