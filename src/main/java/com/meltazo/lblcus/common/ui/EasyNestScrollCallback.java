/*
 * Contract for a nested container: take a vertical scroll step, report whether it can scroll up,
 * and release.
 */
package com.meltazo.lblcus.common.ui;

/**
 * 内滑控制
 */
public interface EasyNestScrollCallback {

    /**
     * 滑动
     */
    public boolean scrollY(int pY);

    /**
     * 内置容器是否可以向上滚动
     *
     * @return
     */
    public boolean up();

    public boolean release();
}
