/*
 * Reply event for the evaluation request; adds nothing to BaseBean.
 */
package com.meltazo.lblcus.module.ordermanage.evaluate.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class EvaluateBean extends BaseBean<EvaluateBean> {
}
