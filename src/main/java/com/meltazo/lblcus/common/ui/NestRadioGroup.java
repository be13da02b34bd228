/*
 * A LinearLayout with its own LayoutParams subclass, which offers only the width-and-height
 * constructor; neither class adds behaviour beyond LinearLayout.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可嵌套子布局的单选组容器；轮播圆点使用它的 LayoutParams
 */
public class NestRadioGroup extends LinearLayout {

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
