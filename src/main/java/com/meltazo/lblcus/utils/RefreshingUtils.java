/*
 * Drives the pull-to-refresh header animation of an EasyNestRefreshView and passes its events on
 * to an optional listener. The constructor binds the arrow and progress image views from the root,
 * then registers a listener on it. While the user drags, scaleValue steps the arrow's frames
 * forward or back; onRefreshing hides the arrow and starts the progress frames; onInvlidate
 * returns the arrow to its first frame. The onRefreshed methods give the root a callback that
 * restores this idle state once the root reports the refresh as done. oldValue, shared by these
 * paths, keeps the last drag value so the frame direction can be chosen.
 */
package com.meltazo.lblcus.utils;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltazo.lblcus.R;
import com.meltazo.lblcus.common.ui.EasyNestRefreshView;
import com.meltazo.lblcus.common.ui.EasyOnNestReFreshListener;
import com.meltazo.lblcus.common.ui.FrameAnimationDrawable;
import com.meltazo.lblcus.common.ui.NoRequestImageView;

/***********************************************************************
 * Module:  RefreshingUtils.java
 * Purpose: 下拉刷新的实现类
 *
 * 功能描述：下拉刷新动画效果实现
 ***********************************************************************/
public class RefreshingUtils {

    /**
     * 下拉头部根控件
     */
    private EasyNestRefreshView root;

    /**
     * Adapter, so callers implement only onRefreshing; the other three callbacks do nothing by
     * default.
     */
    public static abstract class OnRefreshListener implements EasyOnNestReFreshListener {

        @Override
        public abstract void onRefreshing();

        @Override
        public void scaleValue(float value) {

        }

        @Override
        public void onInvlidate() {

        }

        @Override
        public void onOverlyRefreshHeight(boolean overly) {

        }
    }

    /**
     * May be null; each forwarding call checks it first.
     */
    private OnRefreshListener mOnRefreshListener;

    @Bind(value = R.id.iv_refreshing_progress)
    public NoRequestImageView iv_refreshing_progress;

    @Bind(value = R.id.iv_refreshing_index)
    public NoRequestImageView iv_refreshing_index;

    /**
     * 记录上一次回调的值
     */
    private float oldValue = -1;


    /**
     * 根据传过来的view和监听，设置下拉属性
     * @param pRoot
     * @param pOnRefreshListener
     */
    public RefreshingUtils(EasyNestRefreshView pRoot, OnRefreshListener pOnRefreshListener) {

        root = pRoot;

        mOnRefreshListener = pOnRefreshListener;

        // Must run before the listener and the init calls below, because they all read the two
        // bound fields.
        ButterKnife.bind(this, root);

        root.addOnNestFreshListenerList(new EasyOnNestReFreshListener() {
            @Override
            public void onRefreshing() {

                iv_refreshing_index.setInit(true);

                iv_refreshing_progress.setInit(true);

                // Switches the header to the progress animation before the caller's onRefreshing
                // runs.
                showRefresh();

                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefreshing();
                }
            }

            @Override
            public void scaleValue(float value) {

                if (mOnRefreshListener != null) {
                    mOnRefreshListener.scaleValue(value);
                }

                // The caller is notified first, then the arrow frames move; updateRefresh skips
                // this while a refresh is running.
                updateRefresh(value);
            }

            @Override
            public void onInvlidate() {
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onInvlidate();
                }
                invlideRefreshIndex();
            }

            @Override
            public void onOverlyRefreshHeight(boolean overly) {
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onOverlyRefreshHeight(overly);
                }
            }
        });

        // initIndex shows the arrow's first frame; initReFreshLoader only sets the progress
        // drawable, which startRefrshAnimation later casts back.
        initIndex();

        initReFreshLoader();
    }

    private void invlideRefreshIndex() {
        showFirstIndex();
    }

    private void updateRefresh(float value) {
        // Drag values are ignored while the root is refreshing, so the hidden arrow does not
        // change frames.
        if (!root.isRefreshing())
            showRefreshIndexAnimation(value);
    }

    private void showRefresh() {

        iv_refreshing_index.setVisibility(View.INVISIBLE);

        iv_refreshing_progress.setVisibility(View.VISIBLE);

        showFirstIndex();

        startRefrshAnimation();
    }

    /**
     * 初始化下拉箭头
     */
    public void initIndex() {
        FrameAnimationDrawable vDrawable = AnimationUtils.getAnimation(iv_refreshing_index.getContext(), R.array.refresh_index_ids);

        iv_refreshing_index.setImageDrawable(vDrawable);
        //第一帧
        vDrawable.show();
    }

    /**
     * 初始化刷新子imageview
     */
    public void initReFreshLoader() {

        FrameAnimationDrawable vDrawable = AnimationUtils.getAnimation(iv_refreshing_progress.getContext(), R.array.refreshing_ids);

        iv_refreshing_progress.setImageDrawable(vDrawable);
    }

    /**
     * 启动刷新动画
     */
    public void startRefrshAnimation() {

        // The cast relies on initReFreshLoader having set a FrameAnimationDrawable on this view;
        // any other drawable would throw ClassCastException.
        FrameAnimationDrawable vDrawable = (FrameAnimationDrawable) iv_refreshing_progress.getDrawable();

        vDrawable.setOneShot(false);
        vDrawable.stop();
        vDrawable.start();
    }


    /**
     * 展示首页
     */
    public void showFirstIndex() {
        // Resetting the sentinel makes the next drag value advance one frame, whatever its size.
        oldValue = -1;

        FrameAnimationDrawable vDrawable = (FrameAnimationDrawable) iv_refreshing_index.getDrawable();

        vDrawable.show();
    }

    /**
     * 刷新结束时的操作
     *
     * @param pOnRefreshedListener
     */
    public void onRefreshed(final EasyNestRefreshView.OnRefreshedListener pOnRefreshedListener) {

        root.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
            @Override
            public void onRefreshed() {
                // Runs when the root calls back, not when onRefreshed is called; it shows the
                // arrow at its first frame again and hides the progress view.
                iv_refreshing_index.setVisibility(View.VISIBLE);
                showFirstIndex();
                iv_refreshing_progress.setVisibility(View.INVISIBLE);
                if (pOnRefreshedListener != null) {
                    pOnRefreshedListener.onRefreshed();
                }
            }

        });
    }

    public void onRefreshed() {
        root.onRefreshed(new EasyNestRefreshView.OnRefreshedListener() {
            @Override
            public void onRefreshed() {
                iv_refreshing_index.setVisibility(View.VISIBLE);
                showFirstIndex();
                iv_refreshing_progress.setVisibility(View.INVISIBLE);
                // Unlike the overload, this notifies the listener given at construction, through
                // onInvlidate.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onInvlidate();
                }
            }

        });
    }

    /**
     * 状态不同，拖动时的变化不同
     *
     * @param value
     */
    public void showRefreshIndexAnimation(float value) {
        //忽略状态的改变
        if (value < 0)
            return;
        iv_refreshing_index.setInit(true);
        //获取drawable
        FrameAnimationDrawable vDrawable = (FrameAnimationDrawable) iv_refreshing_index.getDrawable();
        if (vDrawable != null) {
            // Values above 1 show the end frame and leave oldValue unchanged. After a reset, the
            // values 0.2, 0.5, 0.4 give: 0.2 advances because oldValue is -1, 0.5 advances, and
            // 0.4 steps back; a repeated value changes nothing.
            if (value > 1) {
                vDrawable.showEndFrame();
            } else {
                //初始化
                if (oldValue == -1) {
                    vDrawable.nextFrame();
                } else if (oldValue < value) {
                    vDrawable.nextFrame();
                } else if (oldValue > value) {
                    vDrawable.previousFrame();
                }

                oldValue = value;
            }
        }
    }
}
