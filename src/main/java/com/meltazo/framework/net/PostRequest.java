/*
 * POST request whose response body is logged, parsed by the subclass's parseObject and, through
 * the success listener, posted on the IEvent inside a new instance of cls. Errors are posted the
 * same way in the error field and then logged. Unlike the other request classes, T has no
 * EntityResponse bound, yet the listeners still assign it to an EntityResponse's data field.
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

public abstract class PostRequest<T> extends Request<T> {
	private static final String TAG = "Request";
	private Class cls;

	public Class getCls() {
		return cls;
	}

	/**
	 * Changes only what getCls returns; both listeners keep the class passed at construction.
	 */
	public void setCls(Class cls) {
		this.cls = cls;
	}

	public PostRequest(IUrlProvider paramsProvider, IEvent event, Class cls) {
		// The URL is fixed here, from the provider's method name.
		super(Method.POST, paramsProvider.getUrl(paramsProvider.getMethodName()));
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
		// Decodes with the platform default charset before logging and parsing.
		String jsonString = new String(response.data);
		Log.d(TAG, "response:" + getUrl() + "----" + jsonString);
		T data = parseObject(jsonString);
		return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
	}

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
				// cls needs an accessible no-arg constructor; if creating it fails, the stack
				// trace is printed and the subscriber gets nothing.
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
				// The error is posted before it is logged, so the log line appears only when cls
				// was created.
				EntityResponse entity = (EntityResponse) cls.newInstance();
				entity.error = error;
				event.post(entity);
				Log.e(TAG, error.toString());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

	}
}
