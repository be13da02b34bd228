/*
 * Splits each vertical drag between an EasyNestScrollCallback and the children. DOWN resets the
 * per-gesture flags and reaches the children as usual. While the callback accepts MOVE deltas, the
 * children get a single CANCEL and no moves. Once the callback stops taking them, the children get
 * a synthetic DOWN. Without a callback, or while disabled, the view dispatches like a plain
 * LinearLayout.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * [内滑控制容器]
 * <p/>
 * 设置回调后，每次 MOVE 的 Y 轴位移先交给 {@link EasyNestScrollCallback#scrollY(int)}，
 * 回调消费时子视图收到 CANCEL；回调放手后（setScrolling/setChildController 为 false）
 * 子视图从新的 DOWN 开始接手本次手势。
 */
public class EasyNestScrollView extends LinearLayout {

    private EasyNestScrollCallback mCallback;
    /**
     * 本次手势是否继续交给回调处理
     */
    private boolean scrolling;
    /**
     * 回调是否控制着子视图（false 时把手势还给子视图）
     */
    private boolean childController;
    /**
     * 回调已消费过本次手势，子视图已被取消
     */
    private boolean intercepted;
    private float mLastY;

    public EasyNestScrollView(Context context) {
        super(context);
    }

    public EasyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCallBack(EasyNestScrollCallback callback) {
        mCallback = callback;
    }

    public void setScrolling(boolean pScrolling) {
        scrolling = pScrolling;
    }

    public void setChildController(boolean pChildController) {
        childController = pChildController;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCallback == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                scrolling = true;
                childController = true;
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is truncated toward zero, but mLastY keeps the exact coordinate, so
                // the dropped fraction is lost rather than carried over: moving from 100.0 to
                // 112.7 gives dy 12.
                int dy = (int) (ev.getY() - mLastY);
                mLastY = ev.getY();
                // This check short-circuits: once the callback clears either flag, scrollY is not
                // called again until the next DOWN sets both back to true.
                if (scrolling && childController && mCallback.scrollY(dy)) {
                    if (!intercepted) {
                        intercepted = true;
                        dispatchAs(ev, MotionEvent.ACTION_CANCEL);
                    }
                    return true;
                }
                // The callback has just let go after consuming moves, so the current MOVE is
                // replayed to the children as a DOWN and they start tracking from this point.
                if (intercepted) {
                    intercepted = false;
                    return dispatchAs(ev, MotionEvent.ACTION_DOWN);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The callback hears about every gesture end, whether or not it consumed any
                // moves.
                boolean consumed = ev.getActionMasked() == MotionEvent.ACTION_UP ? mCallback.up() : mCallback.release();
                if (intercepted) {
                    intercepted = false;
                    return true;
                }
                if (consumed) {
                    dispatchAs(ev, MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends a relabelled copy through super, so the state handling above is skipped. The copy is
     * recycled and the original event is left as it was.
     */
    private boolean dispatchAs(MotionEvent ev, int action) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        boolean result = super.dispatchTouchEvent(event);
        event.recycle();
        return result;
    }
}
