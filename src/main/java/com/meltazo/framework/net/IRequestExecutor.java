package com.meltazo.framework.net;

import com.android.volley.Request;

/**
 * 执行器
 */
public interface IRequestExecutor {

	<T> void add(Request<T> request);

}
