/*
 * A ScrollView that forwards every change of scroll position to one optional listener of its own
 * interface, passing itself as the view.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView（低版本没有 View.OnScrollChangeListener）
 */
public class LSScrollveiw extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public LSScrollveiw(Context context) {
        super(context);
    }

    public LSScrollveiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null stops the reports.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            // Arguments keep the superclass order: new x, new y, old x, old y.
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
