/*
 * A SwipeLayout that ignores the plain requestLayout, so layout passes happen only through
 * requestLayout(boolean). That method also stores the flag that isInvalidate returns. Requests
 * that children or the framework send through the no-argument method are dropped.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.daimajia.swipe.SwipeLayout;

/**
 * [规避系统的requestlayout命令]
 */
public class NoRequesSwipe extends SwipeLayout {
    private boolean invalidate;

    public boolean isInvalidate() {
        return invalidate;
    }

    public NoRequesSwipe(Context context) {
        super(context);
    }

    public NoRequesSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRequesSwipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 忽略系统发起的布局请求
    @Override
    public void requestLayout() {
    }

    /**
     * [重新申请布局]
     *
     * @param pDivider
     */
    public void requestLayout(boolean pDivider) {
        // Stores the flag first, so code running during the requested pass can read it through
        // isInvalidate.
        invalidate = pDivider;
        super.requestLayout();
    }
}
