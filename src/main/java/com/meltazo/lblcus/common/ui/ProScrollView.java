/*
 * A LinearLayout with a switch for layout requests. While init is true, requestLayout returns
 * without doing anything; while it is false, the request goes through as usual. The switch starts
 * false and only setInit changes it. Offsetting the view does not go through requestLayout, so it
 * works in either state.
 */
package com.meltazo.lblcus.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class  ProScrollView extends LinearLayout {

    private boolean init;

    public ProScrollView(Context context) {
        super(context);
    }

    public ProScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void offsetTopAndBottom(int pY) {
        // Plain pass-through, kept so that shifting the view needs no layout request.
        super.offsetTopAndBottom(pY);
    }

    /**
     * init 为 true 时忽略布局请求
     */
    @Override
    public void requestLayout() {
        if (!init){
            super.requestLayout();
        }
    }

    public boolean isInit() {
        return init;
    }

    /**
     * Setting true blocks every later layout request from this view and its children until it is
     * set back to false.
     */
    public void setInit(boolean pInit) {
        init = pInit;
    }
}
