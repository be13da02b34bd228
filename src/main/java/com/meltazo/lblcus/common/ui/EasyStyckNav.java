/*
 * Drags its first three children, taken as head, nav and content, up and down together, so the
 * head can slide out past the top and back while the content stretches to the bottom edge.
 * dispatchTouchEvent turns each move into a delta scaled by elapsed time. It passes the event to
 * the children when the content can still scroll that way and the head is at the matching end;
 * otherwise it shifts the children itself through offsetTopAndBottom. isOverTop and isOverBottom
 * keep two flags about which end the head has reached. Those flags and tempSaveScrollEnd also
 * decide canScrollVertically, and requestLayout resets them.
 */
package com.meltazo.lblcus.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * [顶部下拉，Nav悬停特效]
 * <p/>
 * childView 添加顺序 应该是 HEAD-NAV-BODY
 */

public class EasyStyckNav extends LinearLayout {
    private static final String TAG = "EasyStyckNav";
    private View head;
    private View nav;
    private View content;
    /**
     * Becomes true once this gesture has moved the children. It lifts the touch-slop check for
     * later moves and makes UP/CANCEL end consumed.
     */
    private boolean scrollState;
    private int mActivePointerId;
    private final int INVALID_POINTER = -1;

    /**
     * 最小滚动的距离
     */
    private int mTouchSlop;
    /**
     * 滑动事件Y轴偏移距离
     */
    private float mThuochY;
    private float rate = 2f;
    /**
     * 内嵌滚动后，用于 手指移动 交给 内嵌viewGroup 消耗的
     */
    private float mInitialDownY;
    /**
     * Time of the previously handled event, starting at the DOWN time. Each move delta is divided
     * by the time since then.
     */
    private long mEventTime;
    /**
     * 是否内嵌到底，需要进行标记
     */
    private boolean tempSaveScrollEnd;
    /**
     * 头部是否已完全滑出顶部 / 是否已回到底部
     *
     * @see EasyStyckNav#canChildScroll(View, int)
     */
    private boolean isOverTop = false;
    private boolean isOverBottom = false;

    private int[] mScrollOffset = new int[2];

    private OnStyckNavListener onStyckNavListener;

    public EasyStyckNav(Context context) {
        super(context);
        init(context);
    }

    public EasyStyckNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EasyStyckNav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyStyckNav(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Platform drag threshold in pixels. A gesture must exceed it before the layout starts
        // moving itself.
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void requestLayout() {
        // Each layout request assumes the head is back at rest: bottom end reached, top not, no
        // pending end mark. The next drag recomputes the flags through isOverTop and isOverBottom.
        isOverBottom = true;
        isOverTop = false;
        tempSaveScrollEnd = false;
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are cached by index on the first measure, so at least three children must exist
        // by then. Later child changes are not picked up.
        if (head == null) {
            head = getChildAt(0);
            head.setFocusable(true);
        }
        if (nav == null) {
            nav = getChildAt(1);
        }
        if (content == null) {
            content = getChildAt(2);
        }

        int allHeight = head.getMeasuredHeight();
        allHeight += nav.getMeasuredHeight();
        allHeight += content.getMeasuredHeight();

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);


        setMeasuredDimension(parentWidth, allHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 根据滑动方向和内嵌视图的滚动状态，决定由自身位移还是分发给子视图
     *
     * @param ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 无效
         */
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }

        /**
         * 多个手指触摸
         */
        if (MotionEventCompat.getPointerCount(ev) > 1) {
            // Returns true without dispatching, so while more than one finger is down neither this
            // view nor its children get the event.
            return true;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                tempSaveScrollEnd = false;
                scrollState = false;
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }
                // Pointer 0 is the only one tracked. A negative index lookup yields -1, which ends
                // handling.
                float initialDownY = getMotionEventY(ev, mActivePointerId);

                //首次DOWN时找不到制定索引的触控点，则直接分发事件
                if (initialDownY == -1) {
                    break;
                }

                mThuochY = initialDownY;
                mInitialDownY = initialDownY;
                //获取DOWN的初始时刻
                mEventTime = ev.getDownTime();
                // A child that consumes DOWN ends handling for this event, and the following MOVEs
                // come back through this method anyway.
                if (super.dispatchTouchEvent(ev)) {
                    break;
                }
                // 子视图未消费DOWN时，按移动事件继续处理
            case MotionEvent.ACTION_MOVE:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }
                //获取当前活动触点的索引
                int pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                //获取当前触点Y轴位置
                int pointY = (int) (MotionEventCompat.getY(ev, pointerIndex) + 0.5f);
                if (pointY == -1) {
                    break;
                }
                // Before a drag starts, movement within touch slop does not count as a drag.
                if (!scrollState && Math.abs(pointY - mThuochY) < mTouchSlop) {
                    scrollState = false;
                } else {

                    // Measured from the previous handled position, not from DOWN, because the
                    // baseline is moved forward on each counted move.
                    float yDiff = pointY - mInitialDownY;

                    mInitialDownY = pointY - mScrollOffset[1];
                    ev.offsetLocation(mScrollOffset[0], mScrollOffset[1]);
                    //获取从上次事件到此MOVE的时间间隔
                    int timeDiff = (int) (ev.getEventTime() - mEventTime);
                    mEventTime = ev.getEventTime();
                    // Turns the delta into a per-20 ms rate, so fast flicks move further. For
                    // example, 30 px over 15 ms gives 30 / 15 * 20 = 40.
                    yDiff = yDiff / timeDiff * 20;
                    // Scaled moves under one pixel are not applied, and the event goes to the
                    // children.
                    if (yDiff == 0 || Math.abs(yDiff) < 1) {
                        //移动距离很小时，会出现yDiff为0的情况。
                        break;
                    }

                    /**
                     * 内嵌视图仍可滚动时交给子控件处理
                     */
                    if (yDiff > 0 && canChildScroll(content, -1) && isOverTop) {
                    } else if (yDiff > 0 && canChildScroll(content, 1) && isOverBottom) {
                    } else if (yDiff < 0 && canChildScroll(content, 1) && isOverTop) {
                    } else {
                        // Reached only when none of the three empty branches above matched. Those
                        // let the content scroll by falling through to the super call after the
                        // switch.
                        if (isOverTop(yDiff)) {
                            // Head bottom at 0, or one head height above this view's top: the head
                            // is out of view, so any upward drag goes to the children.
                            if (-head.getBottom() == head.getHeight() || head.getBottom() == 0) {
                                if ((yDiff < 0 && canChildScroll(content, -1)) || (yDiff < 0)) {
                                    break;
                                }
                            } else { //顶部只滑动剩余距离
                                // Moves by -bottom so the head's bottom lands exactly at 0. For
                                // example, bottom 30 with a delta of -50 moves only -30. The event
                                // is then rewritten as DOWN, so children start a fresh gesture
                                // from here.
                                float value = -head.getBottom();
                                offsetTopAndBottom((int) value);
                                ev.setAction(MotionEvent.ACTION_DOWN);
                                break;
                            }
                        }

                        if (isOverBottom(yDiff)) {
                            // Head fully shown, with its bottom equal to its height, so any
                            // downward drag goes to the children.
                            if (head.getBottom() == head.getHeight()) {
                                if ((yDiff > 0 && canChildScroll(content, 1)) || (yDiff > 0)) {
                                    break;
                                }
                            } else { //底部只滑动剩余距离
                                // Picks the distance back to the rest position. Bottom 0 moves a
                                // full head height. With height 200 and top -40, bottom is 160, so
                                // the move is 40 and the head ends with top 0.
                                float value = yDiff;
                                if (head.getBottom() == 0) {
                                    value = head.getHeight();
                                } else {
                                    if (head.getTop() < 0) {
                                        //过滑
                                        value = head.getHeight() - head.getBottom();
                                    } else if (head.getTop() > 0) {
                                        //未完全滑动到最下
                                        value = head.getBottom() - head.getTop();
                                    }
                                }
                                // A bottom further than one head height from zero reverses the
                                // correction, so the move heads back toward the rest position.
                                if (Math.abs(head.getBottom()) > head.getHeight()) {
                                    value = -value;
                                }
                                offsetTopAndBottom((int) value);
                                // Marks the end as reached, so canScrollVertically reports true
                                // until the next DOWN or layout request.
                                tempSaveScrollEnd = true;
                                break;
                            }
                        }
                        // Neither end blocks the drag: the layout moves itself by the scaled delta
                        // and consumes the event, so children do not see it.
                        scrollState = true;
                        offsetTopAndBottom((int) yDiff);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                mActivePointerId = INVALID_POINTER;
                // A gesture that moved the layout ends consumed, so the children never get its UP
                // and do not treat it as a tap.
                if (scrollState) {
                    scrollState = false;
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mActivePointerId = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 头部是否已回到底部，并更新状态标记
     */
    private boolean isOverBottom(float yDiff) {
        // True when the head's top is at 0, or when the move would bring its bottom to its height
        // or beyond. For example, with height 200, bottom 180 and yDiff 25, 205 ≥ 200. On false
        // only isOverBottom is cleared, and isOverTop keeps its value.
        if (head.getTop() == 0) {
            isOverBottom = true;
            isOverTop = false;
            return true;
        } else { //未完全滑动到最下
            if ((head.getBottom() + yDiff) >= head.getHeight()) {
                isOverBottom = true;
                isOverTop = false;
                return true;
            }
        }
        isOverBottom = false;
        return false;
    }

    /**
     * 头部是否已完全滑出顶部，并更新状态标记
     */
    private boolean isOverTop(float yDiff) {
        // True when the head is a full height above the top, or when the move would bring its
        // bottom to 0 or below. For example, bottom 30 with yDiff -40 gives -10. On false only
        // isOverTop is cleared.
        if (-head.getBottom() == head.getHeight()) {
            isOverBottom = false;
            isOverTop = true;
            return true;
        } else {
            float value = head.getBottom() + yDiff;
            if (value <= 0) {
                isOverBottom = false;
                isOverTop = true;
                return true;
            }
        }
        isOverTop = false;
        return false;
    }

    /**
     * 将当前被拉出来的Head收起
     */
    public void closeHead() {
        /**
         * 顶部显示
         */
        if (-head.getY() < head.getHeight()) {
            // Moves everything up by the part of the head still showing. With height 200, getY 0
            // gives -200, and getY -50 gives -150.
            float value = Math.abs(head.getY()) - head.getHeight();
            offsetTopAndBottom((int) value);
            isOverTop = true;
            isOverBottom = false;
        }

    }


    /**
     * 获取当前的触摸点Y位置
     */
    private float getMotionEventY(MotionEvent ev, int activePointerId) {
        final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        // Returns -1 when the pointer id is not in this event; callers treat -1 as "no position".
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, index);
    }

    /**
     * [容器移动功能]
     *
     * @param offset
     */
    @Override
    public void offsetTopAndBottom(int offset) {
        // Head and nav shift by offset. The content's top moves while its bottom is set to this
        // view's getHeight(), so the content's height changes.
        head.offsetTopAndBottom(offset);
        nav.offsetTopAndBottom(offset);
        content.layout(content.getLeft(), content.getTop() + offset,
                content.getRight(), getHeight());
        if (onStyckNavListener != null) {
            // The score is the visible fraction of the head: (height - |y|) / height. With height
            // 200 and y -50 this is 0.75, 1 when the head is fully shown and 0 when it is fully
            // hidden.
            float value = Math.abs(head.getY()) - head.getHeight();
            value = -value;
            value = value / head.getHeight();
            onStyckNavListener.scrollScore(value);
        }

    }

    /**
     * [内嵌页面的转发处理]
     * <p/>
     * {@link ViewCompat#canScrollVertically }
     */
    @Override
    public boolean canScrollVertically(int direction) {
        boolean value;
        // Right after a drag snapped the head back, both directions report scrollable, whatever
        // the content can do.
        if (tempSaveScrollEnd) {
            value = true;
        } else if (direction < 1) {
            // Direction -1, toward the top: false only when the head is at its bottom end and the
            // content cannot scroll up.
            value = !isOverBottom || ViewCompat.canScrollVertically(content, direction);
        } else {//向上滚动 direction 1
            // Direction 1: false only when the head is fully hidden and the content cannot scroll
            // down.
            value = !isOverTop || ViewCompat.canScrollVertically(content, direction);
        }
        return value;
    }

    /**
     * [内嵌页面的转发处理]
     */
    public boolean canChildScroll(View mTarget, int direction) {
        // Asks the given view directly, with no regard to the head flags, unlike
        // canScrollVertically.
        return ViewCompat.canScrollVertically(mTarget, direction);
    }

    public void setOnStyckNavListener(OnStyckNavListener onStyckNavListener) {
        this.onStyckNavListener = onStyckNavListener;
    }

    public interface OnStyckNavListener {
        /**
         * [滚动分数]
         *
         * @param score
         */
        void scrollScore(float score);
    }
}
