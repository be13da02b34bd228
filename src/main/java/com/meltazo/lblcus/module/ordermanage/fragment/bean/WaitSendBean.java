package com.meltazo.lblcus.module.ordermanage.fragment.bean;

import com.meltazo.lblcus.module.ordermanage.bean.OrderBean;

/**
 * Orders waiting to be sent.
 */
public class WaitSendBean extends OrderBean<WaitSendBean> {
}
