/*
 * Carries one HTTP request through the Volley queue, dispatchers and stacks. It holds the method,
 * the URL, the retry policy, the cache entry, the queue and the delivery state. Listeners can be
 * set after construction through the IRequest setters. Subclasses turn the raw reply into a
 * Response in parseNetworkResponse and hand the result to deliverResponse; errors go to
 * deliverError. Queue ordering uses priority and then sequence, so setSequence must run before any
 * comparison. getBody form-encodes getParams, and the POST variants just delegate to the body
 * methods.
 */
package com.android.volley;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * The project's modified Volley request: the listeners are set after construction (IRequest), and
 * subclasses deliver through the protected mListener. It replaces the library's Request and keeps
 * everything the library's queue, dispatchers and stacks call on it.
 */
public abstract class Request<T> implements Comparable<Request<T>>, IRequest<T> {

	/**
	 * Used when getParamsEncoding is not overridden, both to encode the body bytes and as the
	 * charset in getBodyContentType.
	 */
	private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

	/**
	 * Stored as an int in mMethod and used as the prefix of getCacheKey, so GET requests give keys
	 * starting with "0:".
	 */
	public interface Method {
		int DEPRECATED_GET_OR_POST = -1;
		int GET = 0;
		int POST = 1;
		int PUT = 2;
		int DELETE = 3;
		int HEAD = 4;
		int OPTIONS = 5;
		int TRACE = 6;
		int PATCH = 7;
	}

	/**
	 * Declaration order matters: compareTo ranks by ordinal, so IMMEDIATE (3) is taken before LOW
	 * (0).
	 */
	public enum Priority {
		LOW, NORMAL, HIGH, IMMEDIATE
	}

	private final int mMethod;
	private final String mUrl;
	/**
	 * When set, getUrl returns this instead of mUrl, but getCacheKey and getOriginUrl keep using
	 * the URL given at construction.
	 */
	private String mRedirectUrl;
	private Response.ErrorListener mErrorListener;
	protected Response.Listener<T> mListener;
	/**
	 * Boxed so that getSequence can tell a sequence that was never assigned (null) from a real 0.
	 */
	private Integer mSequence;
	private RequestQueue mRequestQueue;
	private boolean mShouldCache = true;
	private boolean mCanceled;
	private boolean mResponseDelivered;
	/**
	 * Both constructors end in setRetryPolicy, so this starts as a DefaultRetryPolicy.
	 */
	private RetryPolicy mRetryPolicy;
	private Cache.Entry mCacheEntry;
	private Object mTag;

	public Request(int method, String url) {
		// No error listener yet; setErrorListener can supply one later.
		this(method, url, null);
	}

	public Request(int method, String url, Response.ErrorListener listener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = listener;
		setRetryPolicy(new DefaultRetryPolicy());
	}

	@Override
	public void setErrorListener(Response.ErrorListener listener) {
		mErrorListener = listener;
	}

	@Override
	public void setResponseListener(Response.Listener<T> responseListener) {
		mListener = responseListener;
	}

	public Response.ErrorListener getErrorListener() {
		return mErrorListener;
	}

	public int getMethod() {
		return mMethod;
	}

	public Request<?> setTag(Object tag) {
		mTag = tag;
		return this;
	}

	public Object getTag() {
		return mTag;
	}

	public int getTrafficStatsTag() {
		// A null or empty URL, or one with no host, gives tag 0; otherwise the tag is the host's
		// String hashCode, so all requests to one host share a tag.
		String host = TextUtils.isEmpty(mUrl) ? null : Uri.parse(mUrl).getHost();
		return host == null ? 0 : host.hashCode();
	}

	public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
		mRetryPolicy = retryPolicy;
		return this;
	}

	public void addMarker(String tag) {
		if (VolleyLog.DEBUG) {
			VolleyLog.d("%s: %s", tag, this);
		}
	}

	/**
	 * Package-private: if a queue is attached, it drops this request from its tracking before the
	 * marker is logged; with no queue, only the marker is logged.
	 */
	void finish(final String tag) {
		if (mRequestQueue != null) {
			mRequestQueue.finish(this);
		}
		addMarker(tag);
	}

	public Request<?> setRequestQueue(RequestQueue requestQueue) {
		mRequestQueue = requestQueue;
		return this;
	}

	public final Request<?> setSequence(int sequence) {
		mSequence = sequence;
		return this;
	}

	public final int getSequence() {
		// Throws rather than defaulting, so compareTo cannot silently order a request that was
		// never sequenced.
		if (mSequence == null) {
			throw new IllegalStateException("getSequence called before setSequence");
		}
		return mSequence;
	}

	public String getUrl() {
		return mRedirectUrl != null ? mRedirectUrl : mUrl;
	}

	public String getOriginUrl() {
		return mUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		mRedirectUrl = redirectUrl;
	}

	public String getCacheKey() {
		return mMethod + ":" + mUrl;
	}

	public Request<?> setCacheEntry(Cache.Entry entry) {
		mCacheEntry = entry;
		return this;
	}

	public Cache.Entry getCacheEntry() {
		return mCacheEntry;
	}

	public void cancel() {
		mCanceled = true;
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	public Map<String, String> getHeaders() throws AuthFailureError {
		return Collections.emptyMap();
	}

	protected Map<String, String> getParams() throws AuthFailureError {
		return null;
	}

	protected String getParamsEncoding() {
		return DEFAULT_PARAMS_ENCODING;
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}

	public byte[] getBody() throws AuthFailureError {
		Map<String, String> params = getParams();
		// Null or empty params mean no body at all (null), not an empty array.
		if (params == null || params.size() == 0) {
			return null;
		}
		StringBuilder encoded = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Each key and value is URL-encoded with the params encoding, and each pair is
				// followed by '&', in the map's iteration order. For example, {a=1, b="x y"} in
				// UTF-8 gives "a=1&b=x+y&".
				encoded.append(URLEncoder.encode(entry.getKey(), getParamsEncoding())).append('=')
						.append(URLEncoder.encode(entry.getValue(), getParamsEncoding())).append('&');
			}
			return encoded.toString().getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException e) {
			// Wrapped as unchecked because getBody declares only AuthFailureError.
			throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
		}
	}

	/** Used by the stacks only for Method.DEPRECATED_GET_OR_POST. */
	public String getPostBodyContentType() {
		return getBodyContentType();
	}

	public byte[] getPostBody() throws AuthFailureError {
		return getBody();
	}

	public final Request<?> setShouldCache(boolean shouldCache) {
		mShouldCache = shouldCache;
		return this;
	}

	public final boolean shouldCache() {
		return mShouldCache;
	}

	public Priority getPriority() {
		return Priority.NORMAL;
	}

	public final int getTimeoutMs() {
		// Delegates to the policy, so the value is whatever the policy reports at the moment of
		// the call.
		return mRetryPolicy.getCurrentTimeout();
	}

	public RetryPolicy getRetryPolicy() {
		return mRetryPolicy;
	}

	public void markDelivered() {
		mResponseDelivered = true;
	}

	public boolean hasHadResponseDelivered() {
		return mResponseDelivered;
	}

	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/**
	 * Passes the error through unchanged; subclasses can override this to turn it into a more
	 * specific error.
	 */
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		return volleyError;
	}

	protected abstract void deliverResponse(T response);

	public void deliverError(VolleyError error) {
		// With no listener, the error is dropped.
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}

	@Override
	public int compareTo(Request<T> other) {
		Priority left = getPriority();
		Priority right = other.getPriority();
		// Priorities differ: a higher ordinal sorts first, e.g. this HIGH (2) against NORMAL (1)
		// gives 1 - 2 = -1. Same priority: the lower sequence sorts first, so FIFO order holds.
		// getSequence throws if either sequence is unset.
		return left == right ? getSequence() - other.getSequence() : right.ordinal() - left.ordinal();
	}

	@Override
	public String toString() {
		// Reads mSequence directly, so toString works (printing "null") before a sequence is
		// assigned.
		return (mCanceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + mSequence;
	}
}
