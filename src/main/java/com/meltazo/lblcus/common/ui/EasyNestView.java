/*
 * A LinearLayout with no added behaviour; its two constructors allow creating it in code or
 * inflating it from XML.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 内嵌滚动区域的容器
 */
public class EasyNestView extends LinearLayout {

    public EasyNestView(Context context) {
        super(context);
    }

    public EasyNestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
