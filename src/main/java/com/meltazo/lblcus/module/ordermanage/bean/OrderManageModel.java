/*
 * Builds and submits order-management requests, each a CBRequest that names a server method,
 * carries the current user's open ID and parses into its own result bean. Four list queries use
 * the same "getNewOrderList" method and differ only in the state code, "0" to "3", and in the bean
 * type. The refund list calls that method too but sends type "2" in place of a state. cancelOrder,
 * orderNotice and updateOrder each act on a single order ID. Every request goes straight to
 * RequestExecutor.get(mContext); unlike AllOrderModel, nothing here cancels earlier requests, so
 * repeated calls queue more requests.
 */
package com.meltazo.lblcus.module.ordermanage.bean;

import android.content.Context;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.CancleOrderBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.ReceivedBean;
import com.meltazo.lblcus.module.ordermanage.refund.bean.RefundBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.RemindSendRepBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitEvaluateBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitPayBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitReceiveBean;
import com.meltazo.lblcus.module.ordermanage.fragment.bean.WaitSendBean;

public class OrderManageModel {
	/**
	 * Used only to obtain the RequestExecutor that each method submits to.
	 */
	Context mContext;
	public OrderManageModel(Context c){
		this.mContext = c;
	}

	/**
	 * 获取待支付订单列表
	 * @param page
	 */
	public void getWaitPay(String page){
		CBRequest<WaitPayBean> request = new CBRequest<WaitPayBean>(WaitPayBean.class,new CBRequest.IUrlProviderImpl() {
			
			@Override
			public String getMethodName() {
				return "getNewOrderList";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		// The state code is what picks this list out of "getNewOrderList"; the other list methods
		// send "1", "2" and "3".
		request.add("state","0");
		request.add("page",page);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 获取待发货订单列表
	 * @param page
	 */
	public void getWaitSend(String page){
		CBRequest<WaitSendBean> request = new CBRequest<WaitSendBean>(WaitSendBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "getNewOrderList";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		request.add("state","1");
		request.add("page",page);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 获取待收货订单列表
	 * @param page
	 */
	public void getWaitReceive(String page){
		CBRequest<WaitReceiveBean> request = new CBRequest<WaitReceiveBean>(WaitReceiveBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "getNewOrderList";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		request.add("state","2");
		request.add("page",page);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 获取待评论订单列表
	 * @param page
	 */
	public void getWaitEvaluate(String page){
		CBRequest<WaitEvaluateBean> request = new CBRequest<WaitEvaluateBean>(WaitEvaluateBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "getNewOrderList";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		request.add("state","3");
		request.add("page",page);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 获取退款列表
	 * @param page
	 */
	public void getRefunList(String page){
		CBRequest<RefundBean> request = new CBRequest<RefundBean>(RefundBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "getNewOrderList";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		request.add("page",page);
		// This query sends type "2" and no state, so the server method gets a different filter
		// parameter than the four state lists.
		request.add("type","2");
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 取消订单
	 */
	public void cancelOrder(String orderid){
		CBRequest<CancleOrderBean> request = new CBRequest<CancleOrderBean>(CancleOrderBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "cancelOrder";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		// The order ID is passed through unchecked; the same is true of orderNotice and
		// updateOrder.
		request.add("orderid",orderid);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 提醒发货
	 */
	public void orderNotice(String orderid){
		CBRequest<RemindSendRepBean> request = new CBRequest<RemindSendRepBean>(RemindSendRepBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "orderNotice";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		request.add("orderid",orderid);
		RequestExecutor.get(mContext).add(request);
	}

	/**
	 * 修改订单状态（已收货）
	 */
	public void updateOrder(String orderid){
		CBRequest<ReceivedBean> request = new CBRequest<ReceivedBean>(ReceivedBean.class,new CBRequest.IUrlProviderImpl() {

			@Override
			public String getMethodName() {
				return "updateOrder";
			}
		});
		request.add("myopenid", Config.getUser().getMyOpenID());
		// Sends the same code "3" that getWaitEvaluate uses as its list filter.
		request.add("state","3");
		request.add("orderid",orderid);
		RequestExecutor.get(mContext).add(request);
	}
}
