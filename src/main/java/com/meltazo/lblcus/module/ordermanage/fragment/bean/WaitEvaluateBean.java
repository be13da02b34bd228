package com.meltazo.lblcus.module.ordermanage.fragment.bean;

import com.meltazo.lblcus.module.ordermanage.bean.OrderBean;

/**
 * Received orders waiting for a review.
 */
public class WaitEvaluateBean extends OrderBean<WaitEvaluateBean> {
}
