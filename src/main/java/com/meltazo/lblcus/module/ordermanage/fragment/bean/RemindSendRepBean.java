/*
 * A distinct response type with nothing beyond BaseResponseBean.
 */
package com.meltazo.lblcus.module.ordermanage.fragment.bean;

import com.meltazo.lblcus.common.bean.BaseResponseBean;

public class RemindSendRepBean extends BaseResponseBean {
}
