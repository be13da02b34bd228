/*
 * Holds a typed result and a request error as public fields.
 */
package com.android.volley.toolbox;

import com.android.volley.VolleyError;

public abstract class EntityResponse<T> {

	public VolleyError error;

	public T data;
}
