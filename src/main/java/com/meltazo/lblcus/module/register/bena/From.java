/*
 * Empty bean type that only fixes BaseBean's type parameter to itself.
 */
package com.meltazo.lblcus.module.register.bena;

import com.meltazo.lblcus.common.bean.BaseBean;

public class From extends BaseBean<From>{
}
