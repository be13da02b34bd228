/*
 * Lets a request receive its error and success listeners after it is built.
 */
package com.android.volley;

public interface IRequest<T> {

	void setErrorListener(Response.ErrorListener listener);

	void setResponseListener(Response.Listener<T> responseListener);
}
