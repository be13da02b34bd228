/*
 * Request for a caller-chosen HTTP method. The URL comes from the provider's getUrl of its method
 * name. On Volley's worker thread the body text is logged and handed to the subclass's
 * parseObject. The parsed T then goes to a listener that wraps it in a new cls instance and posts
 * it on the IEvent. Failures take the same path, carrying the VolleyError instead of data.
 */
package com.meltazo.framework.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.EntityResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public abstract class OtherMethodRequest<T extends EntityResponse<T>> extends Request<T> {
	private static final String TAG = "OtherMethodRequest";
	private Class cls;

	/**
	 * method is one of Volley's Request.Method constants, for example Method.PUT.
	 */
	public OtherMethodRequest(int method, IUrlProvider paramsProvider, IEvent event, Class cls) {
		super(method, paramsProvider.getUrl(paramsProvider.getMethodName()));
		setResponseListener(new SuccesListener<T>(event, cls));
		setErrorListener(new ErrorListener(event, cls));
		this.cls = cls;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return super.getParams();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		return doResponse(response);
	}

	private Response<T> doResponse(NetworkResponse response) {
		String jsonString = new String(response.data);
		// Logs the full URL and body at debug level for every response.
		Log.d(TAG, "response:" + getUrl() + "----" + jsonString);
		T data = parseObject(jsonString);
		return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	/**
	 * 解析返回数据
	 * 
	 * @param json
	 * @return
	 */
	public abstract T parseObject(String json);

	public Class getCls() {
		return cls;
	}

	/**
	 * Changes only the field that getCls reads; both listeners keep the class given to the
	 * constructor.
	 */
	public void setCls(Class cls) {
		this.cls = cls;
	}

	private static class SuccesListener<T> implements Response.Listener<T> {
		private IEvent event;
		private Class cls;

		public SuccesListener(IEvent event, Class cls) {
			this.event = event;
			this.cls = cls;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(T response) {
			try {
				// If creating cls fails, a stack trace is printed and nothing is posted; a cls
				// outside EntityResponse throws an uncaught ClassCastException.
				EntityResponse<T> entity = (EntityResponse<T>) cls.newInstance();
				entity.data = response;
				event.post(entity);

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	private static class ErrorListener implements com.android.volley.Response.ErrorListener {
		private Class cls;
		private IEvent event;

		public ErrorListener(IEvent event, Class cls) {
			this.cls = cls;
			this.event = event;
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public void onErrorResponse(VolleyError error) {
			try {
				// An error is posted only if cls can be instantiated; otherwise it is only
				// printed.
				EntityResponse entity = (EntityResponse) cls.newInstance();
				entity.error = error;
				event.post(entity);

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}
}
