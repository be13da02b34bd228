/*
 * An empty BaseBean subtype used as the updatePassword response type and as FindPasswordActivity's
 * event type.
 */
package com.meltazo.lblcus.module.login.findpassword;

import com.meltazo.lblcus.common.bean.BaseBean;

public class FindPwdBean extends BaseBean<FindPwdBean> {
}
