/*
 * Runs the WeChat Pay app flow. pay() checks that the WeChat app is installed and supports the
 * API, then hands an OrderTask to NetUtils.exeThread and returns without waiting. The task signs
 * the order fields and posts them as XML to the unified-order endpoint via generatorParams. It
 * then pulls prepay_id from the reply with parseXml, re-signs the client fields and sends the
 * PayReq through App.api. A null reply, a parse error or a missing prepay_id posts
 * PayResult(false) on the bus instead of sending.
 */
package com.meltazo.lblcus.module.pay.weixin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.pay.Pay;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.MD5Util;
import com.meltazo.lblcus.utils.NetUtils;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.Utils;
import com.meltazo.lblcus.utils.WXHttpUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class WeiXinPay implements Pay{

	private static final String TAG = "WeiXinPay";
	private Context mContext;
	public WeiXinPay(Context pContext){
		mContext = pContext;
	}
	private void pay(PayReq request){
		App.api.sendReq(request);
	}
	/**
	 * Nonce is the MD5 of a random UUID string, so each call yields a fresh value; OrderTask uses
	 * one nonce for both signatures and the XML body.
	 */
	private String getNonceStr(){
		String xml = UUID.randomUUID().toString();
		xml = MD5Util.MD5(xml);
		return xml;
	}
	/**
	 * Joins name=value pairs with '&' in the list's own order, with no sorting, so callers must
	 * pass names in ascending order, as both lists in OrderTask do. It then appends key= and the
	 * API key and upper-cases the MD5 result. getBytes() uses the platform default charset, which
	 * also encodes the non-ASCII body text.
	 */
	private String genAppSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_API_KEY");
		String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
		return appSign;
	}

	/**
	 * Returns true once the order task is handed off, not when payment succeeds. Returns false
	 * after a toast when WeChat is missing or too old to support the API.
	 */
	@Override
	public boolean pay(String price, String oId, String... params) {
		boolean rtn = false;
		if (!App.api.isWXAppInstalled()) {
			T.showShort(mContext, "请先安装微信客户端");
		} else if (!App.api.isWXAppSupportAPI()) {
			T.showShort(mContext, "你的微信客户端不支持该功能，请升级微信客户端");
		} else {
			NetUtils.exeThread(new OrderTask(price, oId));
			rtn = true;
		}
		return rtn;
	}
	/**
	 * Builds the unified-order XML from the PayReq's fields plus fixed order fields, posts it and
	 * returns the raw response body. Returns null if serializing or posting throws IOException.
	 * App-side fields are removed and keys are lower-cased, so appId becomes appid. Null or empty
	 * values are skipped.
	 */
	private String generatorParams(PayReq request, String price, String oId) {

		XmlSerializer xmlSeria = Xml.newSerializer();
		StringWriter stringWriter = new StringWriter();
		String parms;
		try {
			xmlSeria.setOutput(stringWriter);
			xmlSeria.startDocument("utf-8", true);
			xmlSeria.startTag(null, "xml");
			Map<String, String> values = Utils.getValueMap(request);
			values.put("notify_url", "http://notify.example/pay/appnotify_url.aspx");
			values.put("out_trade_no", oId);
			values.put("total_fee", price);
			values.put("spbill_create_ip", "203.0.113.10");
			values.put("body", "微信支付");
			values.put("mch_id", request.partnerId);
			values.put("trade_type", "APP");
			values.remove("EXTDATA_MAX_LENGTH");
			values.remove("TAG");
			values.remove("partnerId");

			// The SDK field is camel-case and lower-casing alone would give noncestr, so the value
			// is moved under nonce_str first.
			String nonceStr = values.get("nonceStr");
			values.remove("nonceStr");
			values.put("nonce_str", nonceStr);

			values.remove("packageValue");
			values.remove("timeStamp");


			for (Map.Entry<String, String> entity : values.entrySet()) {
				if(!TextUtils.isEmpty(entity.getValue())){
					packXml(xmlSeria,entity.getKey().toLowerCase(), entity.getValue());
				}
			}
			xmlSeria.endTag(null, "xml");
			xmlSeria.endDocument();
			parms = stringWriter.toString();
			L.d(TAG, parms);
			parms = WXHttpUtil.postGetPrepayId("https://api.mch.weixin.qq.com/pay/unifiedorder", parms);
			L.d(TAG, parms);
		} catch (IOException e) {
			e.printStackTrace();
			parms = null;
		}

		return parms;
	}

	private void packXml(XmlSerializer xmlSeria, String key , String value) throws IOException{
		xmlSeria.startTag(null, key);
		xmlSeria.text(value);
		xmlSeria.endTag(null, key);
	}
	/**
	 * Walks pull-parser events, remembering the latest start tag, and returns the first text seen
	 * while that tag equals key. For example,
	 * <xml><return_code>SUCCESS</return_code><prepay_id>abc</prepay_id></xml> yields abc for
	 * prepay_id. Returns null if the document ends without a match or any exception is thrown.
	 */
	private String parseXml(XmlPullParser xmlPullParser, String key){
		try {
			int eventType = xmlPullParser.getEventType();
			L.i(TAG, "eventType: " + eventType);
			String tempTag = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
			    if(eventType == XmlPullParser.START_DOCUMENT) {
			         L.i(TAG, "Start document");
			     } else if(eventType == XmlPullParser.START_TAG) {
			         L.i(TAG, "Start tag " + xmlPullParser.getName());
			         tempTag =  xmlPullParser.getName();
			         }
			    else if(eventType == XmlPullParser.END_TAG) {
			           L.i(TAG, "End tag " + xmlPullParser.getName());
			    
			    } else
			    if(eventType == XmlPullParser.TEXT) {
			           L.i(TAG, "Text " + xmlPullParser.getText());
			           String temp = xmlPullParser.getText();
			           if(tempTag.equals(key)){
			             return temp;
			           }
			    }
			    eventType = xmlPullParser.next();
			    L.i(TAG, "eventType: " + eventType);
			}
			L.i(TAG, "End document");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	class OrderTask implements Runnable {
		public String boday = "微信支付";
		public String total_price;
		public String oId;
		/**
		 * Converts the decimal price string to an integer amount. For example, 0.29 * 100 is
		 * 28.999999999999996 as a double; a plain cast would give 28, but Math.round gives 29. A
		 * non-numeric price throws NumberFormatException here, inside pay().
		 */
		public OrderTask(String price, String pOID, String... bodys) {
			// amount in fen, rounded to avoid floating point truncation
			total_price = "" + (int) Math.round(Double.valueOf(price) * 100);
			oId = pOID;
			if(bodys.length > 0){
				boday = bodys[0];
			}
		}

		@Override
		public void run() {
			PayReq request = new PayReq();
			request.appId = "YOUR_WECHAT_APP_ID";// 应用ID
			request.partnerId = "YOUR_MCH_ID";// 商户号
			request.packageValue = "Sign=WXPay";
			request.nonceStr = getNonceStr();
			// Unix time in seconds, kept as a string for the second signature.
			request.timeStamp = System.currentTimeMillis() / 1000 + "";

			// First signature covers the order fields sent to the gateway. Names are listed in
			// ascending order because genAppSign does not sort, and the values match those
			// generatorParams writes into the XML.
			List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			signParams.add(new BasicNameValuePair("appid", request.appId));
			signParams.add(new BasicNameValuePair("body", boday));
			signParams.add(new BasicNameValuePair("mch_id", request.partnerId));
			signParams.add(new BasicNameValuePair("nonce_str", request.nonceStr));
			signParams.add(new BasicNameValuePair("notify_url", "http://notify.example/pay/appnotify_url.aspx"));
			signParams.add(new BasicNameValuePair("out_trade_no", oId));
			signParams.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.10"));
			signParams.add(new BasicNameValuePair("total_fee", total_price));
			signParams.add(new BasicNameValuePair("trade_type", "APP"));
			request.sign = genAppSign(signParams);
			// A null reply means the post failed. A reply without prepay_id, such as an error
			// return, also ends the flow with PayResult(false).
			String prepayParams = generatorParams(request, total_price, oId);
			if (prepayParams == null) {
				BusProvide.getBusProvide().post(new PayResult(false));
			} else {
				XmlPullParser xml = Xml.newPullParser();
				try {
					xml.setInput(new StringReader(prepayParams));
					request.prepayId = parseXml(xml, "prepay_id");
					if (request.prepayId == null) {
						BusProvide.getBusProvide().post(new PayResult(false));
						return;
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					BusProvide.getBusProvide().post(new PayResult(false));
					return;
				}
				// Second signature covers the six fields carried in the PayReq and replaces the
				// order signature before sending. The same nonce and timestamp are reused, so the
				// signed values match the request.
				signParams.clear();
				signParams.add(new BasicNameValuePair("appid", request.appId));
				signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
				signParams.add(new BasicNameValuePair("package", request.packageValue));
				signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
				signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
				signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
				request.sign = genAppSign(signParams);
				pay(request);
			}
		}
	}
}
