/*
 * Runs an Alipay payment and reports how it ended through the event bus. pay builds the order
 * string from the price, order id and optional details, and hands it to the SDK's PayTask on a new
 * thread. It then reads the resultStatus field out of the returned text and posts a PayResult from
 * the activity's UI thread. Callers learn the outcome only from that bus event, not from the
 * return value.
 */
package com.meltazo.lblcus.module.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.pay.Pay;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.meltazo.lblcus.utils.L;

/**
 * 支付宝支付：订单串交给支付宝SDK，结果（resultStatus 9000 为成功）以 PayResult 发到总线。
 */
public class AliPay implements Pay {

	private static final String TAG = "AliPay";
	private Activity mActivity;

	public AliPay(Activity pActivity) {
		mActivity = pActivity;
	}

	@Override
	public boolean pay(String price, String oId, String... detail) {
		final String orderInfo = getOrderInfo(price, oId, detail);
		// PayTask.pay returns only once the user has finished, so it runs on its own thread. The
		// bus event is then posted back on the UI thread through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				PayTask payTask = new PayTask(mActivity);
				String result = payTask.pay(orderInfo, true);
				L.d(TAG, result);
				final boolean paid = "9000".equals(getResultStatus(result));
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BusProvide.getBusProvide().post(new PayResult(paid));
					}
				});
			}
		}).start();
		// Returns true as soon as the thread starts, so it says nothing about whether the payment
		// succeeded.
		return true;
	}

	/**
	 * detail[0] 为商品名称，detail[1] 为商品描述（缺省同名称）。
	 */
	private String getOrderInfo(String price, String oId, String... detail) {
		// With no details, subject falls back to a fixed title and body falls back to subject, so
		// a call with only a price and an id still fills both fields.
		String subject = detail.length > 0 ? detail[0] : "支付宝支付";
		String body = detail.length > 1 ? detail[1] : subject;
		return "partner=\"YOUR_ALIPAY_PARTNER\""
				+ "&seller_id=\"YOUR_ALIPAY_SELLER\""
				+ "&out_trade_no=\"" + oId + "\""
				+ "&subject=\"" + subject + "\""
				+ "&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\""
				+ "&notify_url=\"http://notify.example/pay/alipay_notify_url.aspx\""
				+ "&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\""
				+ "&_input_charset=\"utf-8\"";
	}

	/**
	 * 结果形如 resultStatus={9000};result={...};memo={...}
	 */
	private String getResultStatus(String result) {
		if (result == null) {
			return null;
		}
		// For resultStatus={9000};result={};memo={} the first part yields 9000, which counts as
		// paid. If no part starts with resultStatus=, null is returned and the payment counts as
		// not paid.
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				return part.substring(part.indexOf('{') + 1, part.lastIndexOf('}'));
			}
		}
		return null;
	}
}
