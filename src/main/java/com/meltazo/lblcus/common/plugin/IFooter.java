package com.meltazo.lblcus.common.plugin;

public interface IFooter {

    /**
     * 1.绑定plugin和UI界面
     *
     * @param onRefresh true-footer ui-->onRefresh
     *                  false-footer ui-->onBeginLoong
     */
    public abstract void bind(boolean onRefresh);

    public void extendBind(Object data);
}
