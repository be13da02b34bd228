/*
 * Empty response type; all of its content comes from BaseBean, parameterized with itself.
 */
package com.meltazo.lblcus.module.user.changepassword.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class ChangePasswordBean extends BaseBean<ChangePasswordBean> {
}
