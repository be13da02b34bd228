/*
 * Callback that receives a payload of type T delivered by the otto bus.
 */
package com.meltazo.lblcus.common.plugin;

public interface BusCallbackPlugin<T> {

	/**
	 * otto回调
	 */
	public void callBack(T payload);
}
