/*
 * Binds T to itself, so reObj and reList are themselves BaseResponseBean instances.
 */
package com.meltazo.lblcus.common.bean;

public class BaseResponseBean extends BaseBean<BaseResponseBean> {

}
