/*
 * POST request whose form parameters are collected with add and addALL. Each time getParams is
 * read, they are stamped with a device id, a timestamp in seconds and a signature. Responses are
 * parsed by fastjson into the class given at construction, and the shared bus is passed to the
 * superclass as the request's event target. Builder names the API method, which IUrlProviderImpl
 * maps to a configured path appended to a base URL, and it pre-fills myopenid from the logged-in
 * user or leaves it empty.
 */
package com.meltazo.lblcus.common.net;

import com.meltazo.framework.net.IEvent;
import com.meltazo.framework.net.IUrlProvider;
import com.meltazo.framework.net.PostRequest;
import com.meltazo.lblcus.common.Config;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.utils.CommonData;
import com.meltazo.lblcus.utils.HttpUtil;
import com.meltazo.lblcus.utils.L;
import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

public class CBRequest<T> extends PostRequest<T> {

	private Map<String, String> params = new HashMap<String,String>();
	private static final String TAG = "CBRequest";
	private CBRequest(IUrlProvider iUrlProvider, IEvent event,
					 Class<?> cls) {
		super(iUrlProvider, event, cls);
	}

	public CBRequest(Class<?> cls,IUrlProvider urlProvider) {
		this(urlProvider, BusProvide.getBusProvide(), cls);
		// 参数重试策略
		setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0F));
	}

	public CBRequest add(String key, String value) {
		params.put(key, value);
		return this;
	}

	public CBRequest addALL(Map<String, String> params) {
		this.params.putAll(params);
		return this;
	}

	// 实现请求
	@Override
	public Map<String, String> getParams() {
		// With no parameters, null is returned and nothing is signed. Builder-made requests always
		// carry myopenid, so they never take this branch.
		if (params.size() <= 0) {
			return null;
		}else {
			params.put("deviceid", CommonData.getDeviceId());
			params.put("timeStamp",(int)(System.currentTimeMillis()/1000L)+"");
			// A sign left from an earlier call is removed, so the new signature covers only the
			// other fields, including the fresh timestamp.
			if(params.containsKey("sign")) {
				params.remove("sign");
			}
			String sign = HttpUtil.getSign(params);
			params.put("sign", sign);
			L.d(TAG, "request:" + getUrl());
			return params;
		}
	}

	// 覆写
	@Override
	public T parseObject(String data) {
		return (T) JSON.parseObject(data, getCls());
	}

	public static abstract class IUrlProviderImpl implements IUrlProvider {

		@Override
		public String getUrl(String methodName) {
			// The base part of the URL can be replaced through the api.example system property.
			return System.getProperty("api.example", "http://api.example") + Config.getConfig().getPathByName(methodName);
		}
	}

	public static class Builder<T> {

		public CBRequest<T> builder(final Class clz, final String name) {
			CBRequest<T> request = new CBRequest<T>(clz, new IUrlProviderImpl() {

				@Override
				public String getMethodName() {
					return name;
				}
			});
			// A user who is not logged in still sends the key, with an empty value.
			if(Config.getConfig().isLogin())
				request.add("myopenid", Config.getUser().getMyOpenID());
			else
				request.add("myopenid","");
			return request;
		}
	}
}
