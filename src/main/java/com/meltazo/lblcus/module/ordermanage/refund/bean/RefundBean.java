package com.meltazo.lblcus.module.ordermanage.refund.bean;

import com.meltazo.lblcus.module.ordermanage.bean.OrderBean;

/**
 * Orders a refund can be claimed for, and those being refunded.
 */
public class RefundBean extends OrderBean<RefundBean> {
}
