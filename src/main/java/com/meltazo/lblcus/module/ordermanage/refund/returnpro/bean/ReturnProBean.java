/*
 * Response type for the refund submission, with no members beyond BaseBean's.
 */
package com.meltazo.lblcus.module.ordermanage.refund.returnpro.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class ReturnProBean extends BaseBean<ReturnProBean> {
}
