/*
 * Sends a GET to the URL the provider builds from its method name, turns the body into T through
 * the subclass's parseObject, and posts the outcome on the given IEvent. Success and failure both
 * reach the event as a fresh instance of cls, with data or error filled in.
 */
package com.meltazo.framework.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.EntityResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public abstract class GetRequest<T extends EntityResponse<T>> extends Request<T> {
	private Class cls;

	public GetRequest(IUrlProvider paramsProvider, IEvent event, Class cls) {
		super(Method.GET, paramsProvider.getUrl(paramsProvider.getMethodName()));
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
		// Uses the platform default charset, and this runs on Volley's worker thread before
		// delivery; parseObject gets the whole body as one string.
		String jsonString = new String(response.data);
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
				// trace is printed and nothing is posted, so the subscriber never hears of this
				// response. A cls that is not an EntityResponse throws a ClassCastException, which
				// is not caught here.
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
				// Same rule as on success: the error reaches the event only if cls can be
				// instantiated.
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
