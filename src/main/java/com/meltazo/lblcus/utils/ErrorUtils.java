/*
 * Decides whether a BaseBean response failed and, in showError, passes a message to T.showShort.
 * It also checks strings and TextViews for emptiness and validates bank card numbers with the Luhn
 * check digit. A response fails when its error field is set or, if error is null, when
 * data.getSuccess() is not 1, so data must be non-null whenever error is null.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.android.volley.toolbox.EntityResponse;

public class ErrorUtils {
	/** 默认错误消息 **/
	public static final String DEFAULTMSG  = "网络连接异常";

	/**
	 * 错误处理和显示
	 * @param response 返回对象
	 * @param context 访问的上下问环境
	 * @param msg 当错误消息为null的时候显示的默认消息
	 * @return false为没有异常，ture为有异常
	 */
	public static boolean showError(BaseBean response, Context context, final String msg){
		boolean flag = false;
		EntityResponse<BaseBean> data = response;
		if (response.error != null) {
			// Request-level errors use the fallback text, never a server message.
			T.showShort(context, msg);
			flag=true;
		}else if (1!=data.data.getSuccess()) {
			//接口调出异常
			if (TextUtils.isEmpty(data.data.getErrMsg())) {
				T.showShort(context, msg);
			}else{
				T.showShort(context, data.data.getErrMsg());
			}
			flag=true;
		}
		return flag;
	}

	/**
	 * Applies the same failure test as showError but shows nothing.
	 */
	public static boolean isError(BaseBean response){
		boolean flag = false;
		EntityResponse<BaseBean> data = response;
		if (response.error != null) {
			flag=true;
		}else if (1 != data.data.getSuccess()) {
			//接口调出异常
			flag=true;
		}
		return flag;
	}


	/**
	 * 错误处理和显示 默认错误消息为 网络连接异常
	 * @param response 返回对象
	 * @param context 访问的上下问环境
	 * @return false为没有异常，ture为有异常
	 */
	public static boolean showError(BaseBean response, Context context){
		boolean flag = false;
		EntityResponse<BaseBean> data = response;
		if (response.error != null) {
			T.showShort(context, DEFAULTMSG);
			flag=true;
		}else if (1 != data.data.getSuccess()) {
			//接口调出异常
			if (TextUtils.isEmpty(data.data.getErrMsg())) {
				T.showShort(context, DEFAULTMSG);
			}else{
				T.showShort(context, data.data.getErrMsg());
			}
			flag=true;
		}
		return flag;
	}


	/**
	 * 暂时只支持集中判断，如果有复杂需求，可以添加或自定义<br>
	 */
	public static boolean validteEmpty(EmptyCallback callback, String ...textViews )
	{

		// Stops at the first null or empty value, reports that value and its index to the callback
		// if one is given, and returns false. An empty argument list returns true, and
		// whitespace-only strings count as filled.
		for(int i=0;i<textViews.length;i++){
			if (!TextUtils.isEmpty(textViews[i])) {
				continue;
			}else {
				if (callback!=null) {
					callback.error(textViews[i], i);
				}
				return false;
			}

		}
		return true;

	}
	public static boolean validteEmpty(String ...textViews )
	{

		for(int i=0;i<textViews.length;i++){
			if (TextUtils.isEmpty(textViews[i])) {
				return false;
			}else {

				continue;
			}

		}
		return true;

	}

	/**
	 * 非空判断，view为null或内容为空时返回true<br>
	 */
	public static boolean isEmpty(TextView view)
	{
		if (view == null || TextUtils.isEmpty(view.getText().toString())) {
			return true;

		}
		return false;
	}

	/**
	 * call-back when  string is empty<br>
	 */
	public interface EmptyCallback{
		void error(String textView,int index);
	}



	/**
	 * 检测银行卡卡号是否符合规则<br>
	 */
	public static boolean checkBankCard(String cardId) {
		// Splits off the last digit and compares it with the check digit computed for the rest. A
		// one-character input leaves an empty prefix, which yields 'N' and so false.
		char bit = getBankCardCheckCode(cardId
				.substring(0, cardId.length() - 1));
		if (bit == 'N') {
			return false;
		}
		return cardId.charAt(cardId.length() - 1) == bit;
	}

	/**
	 * 银行卡规则验证<br>
	 */
	public static char getBankCardCheckCode(String nonCheckCodeCardId) {
		if (nonCheckCodeCardId == null
				|| nonCheckCodeCardId.trim().length() == 0
				|| !nonCheckCodeCardId.matches("\\d+")) {
			// 如果传的不是数据返回N
			return 'N';
		}
		char[] chs = nonCheckCodeCardId.trim().toCharArray();
		int luhmSum = 0;
		// Walks from the rightmost digit, where j starts at 0. Digits at even j are doubled and
		// folded into their digit sum, e.g. 8 → 16 → 7. For 7992739871 the sum is 67, so 10 − 7
		// gives check digit '3'; a sum ending in 0 gives '0'.
		for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
			int k = chs[i] - '0';
			if (j % 2 == 0) {
				k *= 2;
				k = k / 10 + k % 10;
			}
			luhmSum += k;
		}
		return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
	}

}
