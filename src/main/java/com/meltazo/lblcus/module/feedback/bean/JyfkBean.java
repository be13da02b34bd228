/*
 * Response and event type for feedback submission; it adds nothing to BaseBean.
 */
package com.meltazo.lblcus.module.feedback.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class JyfkBean extends BaseBean<JyfkBean> {
}
