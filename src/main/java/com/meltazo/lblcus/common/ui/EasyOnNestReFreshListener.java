package com.meltazo.lblcus.common.ui;

/**
 * 下拉头部，会根据头部的不同高度来显示不同的值。
 */
public interface EasyOnNestReFreshListener extends EasyOnRefreshingStateListener {
    /**
     * 根据滑动头部的高度
     *
     * @param value
     */
    void scaleValue(float value);

    /**
     * 准备开始刷新
     */
    void onRefreshing();

    /**
     * 完成刷新
     */
    void onInvlidate();
}
