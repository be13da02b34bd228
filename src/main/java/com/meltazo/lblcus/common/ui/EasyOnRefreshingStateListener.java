package com.meltazo.lblcus.common.ui;

/**
 * [状态]
 */
public interface EasyOnRefreshingStateListener {
    /**
     * 是否刷新
     *
     * @param refreshing
     */
    void onOverlyRefreshHeight(boolean refreshing);
}
