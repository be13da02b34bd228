/*
 * An ImageView whose layout requests can be switched off. While the flag set through setInit is
 * true, requestLayout calls are dropped, so image changes start no layout pass from this view.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * [规避 requestLayout 的 ImageView]，帧动画换图时不触发父布局重新布局
 */
public class NoRequestImageView extends ImageView {

    /**
     * 为 true 时忽略布局请求
     */
    private boolean init;

    public NoRequestImageView(Context context) {
        super(context);
    }

    public NoRequestImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRequestImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestLayout() {
        // The flag starts false, so requests pass through until setInit(true) is called.
        if (!init) {
            super.requestLayout();
        }
    }

    public void setInit(boolean pInit) {
        init = pInit;
    }
}
