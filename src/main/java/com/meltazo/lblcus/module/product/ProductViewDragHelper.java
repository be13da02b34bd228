/*
 * Wraps a support ViewDragHelper so that a drag can start on the view the callback names for the
 * touch point, not only on the topmost child under the finger. Every event first passes through
 * track, which stores its position; the inner tryCaptureView reads that stored position, so events
 * must be fed in before capture is decided. When the inner helper does not capture a view itself,
 * captureDragView captures the named view directly. It does this on ACTION_DOWN in
 * processTouchEvent, or in shouldInterceptTouchEvent once a vertical move passes the touch slop.
 * The other callbacks and the fling and settle calls pass straight through.
 */
package com.meltazo.lblcus.module.product;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 商品详情的拖拽辅助类。在 support 的 ViewDragHelper 之上，由 {@link Callback#findDragView(int, int)}
 * 决定按下位置要拖动的视图，而不是取触点下最上层的子视图。
 */
public class ProductViewDragHelper {

    private final ViewDragHelper mHelper;
    private final Callback mCallback;
    private final ViewGroup mParent;
    /**
     * 最近一次触摸事件的位置
     */
    private int mX, mY;

    public static abstract class Callback {

        public abstract boolean tryCaptureView(View child, int pointerId);

        /**
         * 返回 (x, y) 处要拖动的视图，null 表示按默认方式取触点下的子视图
         */
        public abstract View findDragView(int x, int y);

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public void onEdgeTouched(int edgeFlags, int pointerId) {
        }

        /**
         * A range of 0 keeps ViewDragHelper from counting vertical moves over this child in its
         * own slop test.
         */
        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        /**
         * The default of 0 pins the dragged view's top at 0, so vertical movement needs an
         * override.
         */
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }
    }

    private ProductViewDragHelper(ViewGroup forParent, float sensitivity, final Callback cb) {
        mCallback = cb;
        mParent = forParent;
        mHelper = ViewDragHelper.create(forParent, sensitivity, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                View dragView = cb.findDragView(mX, mY);
                // A named view vetoes every other child; when findDragView gives null, the
                // callback alone decides. For example, if findDragView returns view A while the
                // finger is on view B, capturing B is refused even if cb would accept it.
                return (dragView == null || dragView == child) && cb.tryCaptureView(child, pointerId);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                cb.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                cb.onEdgeTouched(edgeFlags, pointerId);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return cb.getViewVerticalDragRange(child);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return cb.clampViewPositionVertical(child, top, dy);
            }
        });
    }

    public static ProductViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ProductViewDragHelper(forParent, sensitivity, cb);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        boolean intercept = mHelper.shouldInterceptTouchEvent(ev);
        // 触点下最上层不是要拖动的视图时，越过滑动阈值后直接捕获 findDragView 给出的视图
        if (!intercept && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && mHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)) {
            intercept = captureDragView(ev);
        }
        return intercept;
    }

    public void processTouchEvent(MotionEvent ev) {
        track(ev);
        mHelper.processTouchEvent(ev);
        // After the inner helper has handled the down event, a view it did not start dragging is
        // captured right away, so a drag can begin on a view that is not under the finger.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
            captureDragView(ev);
        }
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return mHelper.continueSettling(deferCallbacks);
    }

    public void flingCapturedView(int minLeft, int minTop, int maxLeft, int maxTop) {
        mHelper.flingCapturedView(minLeft, minTop, maxLeft, maxTop);
    }

    private void track(MotionEvent ev) {
        mX = (int) ev.getX();
        mY = (int) ev.getY();
    }

    private boolean captureDragView(MotionEvent ev) {
        View dragView = mCallback.findDragView(mX, mY);
        // Pointer index 0 is used, so the event's first finger owns the drag.
        int pointerId = ev.getPointerId(0);
        // captureChildView only accepts direct children of the parent the helper was created for,
        // so this check turns any other view into a plain false.
        if (dragView == null || dragView.getParent() != mParent || !mCallback.tryCaptureView(dragView, pointerId)) {
            return false;
        }
        mHelper.captureChildView(dragView, pointerId);
        return true;
    }
}
