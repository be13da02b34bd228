/*
 * Empty reply type for updatePhone; onDataEvent reads its error and data fields, which come from
 * BaseBean.
 */
package com.meltazo.lblcus.module.user.changephone.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class ChangePhoneBean extends BaseBean<ChangePhoneBean> {
}
