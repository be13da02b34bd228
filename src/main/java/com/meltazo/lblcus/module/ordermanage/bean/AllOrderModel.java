/*
 * Builds one "getAllOrderList" request, parsed as AllOrderBean, with the current user's open ID
 * and a page string. It calls the inherited cancel() first, then submits the request through the
 * inherited addRequest.
 */
package com.meltazo.lblcus.module.ordermanage.bean;

import android.content.Context;

import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.model.BaseModel;
import com.meltazo.lblcus.common.net.CBRequest;

public class AllOrderModel extends BaseModel {

	public AllOrderModel(Context pContext) {
		super(pContext);
	}

	public void getAllOrderList(String page){
		cancel();
		CBRequest<AllOrderBean> request = new CBRequest<AllOrderBean>(AllOrderBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "getAllOrderList";
			}
		});

		request.add("myopenid", Config.getUser().getMyOpenID());
		// The page is sent as the caller's string, with no parsing or range check here.
		request.add("page",page);
		addRequest(request);

	}
}
