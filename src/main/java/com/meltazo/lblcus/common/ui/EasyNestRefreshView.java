/*
 * Pulls a header into view above a content view. onMeasure sums the visible children except the
 * last into mHeadHeight and sizes the last child to the inner height. onLayout stacks the children
 * starting mHeadHeight above the top padding, shifted down by mOffset. A downward drag with the
 * content already at its top moves everything by half the finger's distance. On release the view
 * either holds at mHeadHeight and calls onRefreshing, or springs back to 0. The caller ends a
 * refresh with onRefreshed.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * [下拉刷新容器]
 * <p/>
 * 最后一个子视图是内容，其前面的子视图组成刷新头部，平时藏在顶部之上。
 * 内容不能再向上滚动时继续下拉会拉出头部，超过头部高度松手即开始刷新。
 */
public class EasyNestRefreshView extends LinearLayout {

    public interface OnRefreshedListener {
        void onRefreshed();
    }

    /**
     * Called in the order they were added; there is no removal.
     */
    private List<EasyOnNestReFreshListener> mListeners = new ArrayList<>();
    /**
     * 最大下拉距离占自身高度的比例
     */
    private float refreshMaxRate = 0.5f;
    /**
     * While true, both touch handlers ignore gestures, so the header stays at mHeadHeight until
     * onRefreshed.
     */
    private boolean refreshing;
    private boolean dragging;
    /**
     * The last threshold state reported, so onOverlyRefreshHeight fires only when the state
     * changes.
     */
    private boolean overly;
    private int mTouchSlop;
    private int mHeadHeight;
    /**
     * 头部当前露出的高度
     */
    private int mOffset;
    private float mDownY, mLastY;

    public EasyNestRefreshView(Context context) {
        super(context);
        init(context);
    }

    public EasyNestRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnNestFreshListenerList(EasyOnNestReFreshListener listener) {
        mListeners.add(listener);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshMaxRate(float rate) {
        refreshMaxRate = rate;
    }

    /**
     * 刷新结束：收起头部
     */
    public void onRefreshed() {
        onRefreshed(null);
    }

    public void onRefreshed(OnRefreshedListener listener) {
        refreshing = false;
        // Jumps back to 0 without animation; the listener runs right after the move.
        moveTo(0);
        if (listener != null) {
            listener.onRefreshed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        mHeadHeight = 0;
        // With fewer than two children there is no header: mHeadHeight stays 0 and touches are not
        // handled.
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count - 1; i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                mHeadHeight += getChildAt(i).getMeasuredHeight();
            }
        }
        // 内容占满自身高度
        View content = getChildAt(count - 1);
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The content is remeasured to fill the inner height, e.g. a 1000 px view with 20 px top
        // and bottom padding gives 960.
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For example, with header 120, no padding and offset 0, the header's top is -120 and the
        // content's top is 0; at offset 120 the header's top is 0.
        int top = getPaddingTop() - mHeadHeight + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts only when the finger moves down more than the slop and the content
                // cannot scroll up. mLastY is reset here so the first drag step is measured from
                // this point.
                if (ev.getY() - mDownY > mTouchSlop && !canScrollUp(getChildAt(getChildCount() - 1))) {
                    dragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true routes the rest of the gesture to onTouchEvent instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // When events arrive here without interception, the drag starts once the
                    // downward movement passes the slop.
                    dragging = ev.getY() - mDownY > mTouchSlop;
                    mLastY = ev.getY();
                } else {
                    // 阻尼：手指移动距离的一半
                    drag((ev.getY() - mLastY) / 2);
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                break;
        }
        // Consumes every event while handling is active, so the rest of the move stream keeps
        // arriving.
        return true;
    }

    private void drag(float dy) {
        // For example, height 800 at rate 0.5 and header 120 give max 400; the offset is clamped
        // to 0..max.
        int max = Math.max((int) (getHeight() * refreshMaxRate), mHeadHeight);
        moveTo((int) Math.min(Math.max(mOffset + dy, 0), max));
        // The pull ratio, e.g. offset 60 with header 120 gives 0.5; it can exceed 1, up to max /
        // mHeadHeight.
        float value = mHeadHeight > 0 ? 1f * mOffset / mHeadHeight : 0;
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).scaleValue(value);
        }
        boolean over = mHeadHeight > 0 && mOffset >= mHeadHeight;
        if (over != overly) {
            overly = over;
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onOverlyRefreshHeight(over);
            }
        }
    }

    /**
     * 松手：超过头部高度开始刷新，否则收回
     */
    private void release() {
        overly = false;
        // For example, offset 130 with header 120 starts the refresh and snaps back to 120.
        if (mHeadHeight > 0 && mOffset >= mHeadHeight) {
            refreshing = true;
            moveTo(mHeadHeight);
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onRefreshing();
            }
        } else {
            moveTo(0);
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onInvlidate();
            }
        }
    }

    /**
     * Shifts the children with offsetTopAndBottom instead of requesting a layout; onLayout also
     * applies mOffset, so a later layout keeps the same position.
     */
    private void moveTo(int offset) {
        int diff = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(diff);
        }
        invalidate();
    }

    private boolean canScrollUp(View view) {
        // -1 asks about scrolling toward the top, so true means the view is not at its top.
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        // Visible children are checked recursively, so scrollable content nested inside a plain
        // container also blocks the pull.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
