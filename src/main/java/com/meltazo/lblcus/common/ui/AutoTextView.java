/*
 * Alternates between two single-line, centered 20 sp TextViews built by makeView. On each switch,
 * the incoming view slides up from below while the outgoing one slides out upward. next shows the
 * other view with whatever text it last held.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 上下滚动切换的文字：next() 滚到另一个 TextView，setText 改的是当前显示的那个
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private Animation mInAnimation;
    private Animation mOutAnimation;

    public AutoTextView(Context context) {
        super(context);
        init();
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFactory builds both child views at once, which is why setTextColor can reach both.
        setFactory(this);
        // The in animation moves from one own height below to rest; the out animation moves from
        // rest to one own height above.
        mInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        mOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        // The animations must exist before this call, since setDuration writes into them.
        setDuration(300);
        setInAnimation(mInAnimation);
        setOutAnimation(mOutAnimation);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setSingleLine();
        return textView;
    }

    public void setDuration(int duration) {
        mInAnimation.setDuration(duration);
        mOutAnimation.setDuration(duration);
    }

    public void setText(String text) {
        ((TextView) getCurrentView()).setText(text);
    }

    public void setTextColor(int color) {
        // Both children are colored, so the color stays the same across switches.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void next() {
        showNext();
    }

    /**
     * 切换动画是否已结束
     */
    public boolean isFinished() {
        // True before any switch has started and after the current in animation has ended; callers
        // can check it before calling next.
        return !mInAnimation.hasStarted() || mInAnimation.hasEnded();
    }
}
