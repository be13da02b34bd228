/*
 * Adds no fields; it is only BaseBean parameterised by itself.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class ComplexBean extends BaseBean<ComplexBean> {
}
