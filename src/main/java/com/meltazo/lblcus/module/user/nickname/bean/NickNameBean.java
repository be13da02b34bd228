/*
 * Declares an empty bean whose BaseBean type parameter is itself.
 */
package com.meltazo.lblcus.module.user.nickname.bean;

import com.meltazo.lblcus.common.bean.BaseBean;

public class NickNameBean extends BaseBean<NickNameBean> {
}
