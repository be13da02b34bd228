/*
 * Keeps one process-wide executor and a Volley queue with the default network stack, held softly
 * so the next get rebuilds it once cleared. Callers must call get before add.
 */
package com.meltazo.framework.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.ref.SoftReference;

public class RequestExecutor implements IRequestExecutor {
	private static RequestExecutor EXECUTOR;
	private static SoftReference<RequestQueue> volleyQueue;
	private static final String TAG = "DefualtExecutor";

	public static RequestExecutor get(Context ctx) {
		synchronized (RequestExecutor.class) {
			if (EXECUTOR == null) {
				EXECUTOR = new RequestExecutor();
			}
			// The queue is built from whichever context reaches this point first; later contexts
			// go unused while it survives.
			if (volleyQueue == null || volleyQueue.get() == null) {
				volleyQueue = new SoftReference<RequestQueue>(Volley.newRequestQueue(ctx));
			}
		}
		return EXECUTOR;
	}

	@Override
	public <T> void add(Request<T> request) {
		if (volleyQueue != null && volleyQueue.get() != null) {
			volleyQueue.get().add(request);
		} else {
			Log.e(TAG, "volleyQueue==null，plese call get");
		}
	}
}
