package com.meltazo.lblcus.module.ordermanage.fragment.bean;

import com.meltazo.lblcus.module.ordermanage.bean.OrderBean;

/**
 * Orders waiting for payment.
 */
public class WaitPayBean extends OrderBean<WaitPayBean> {
}
