/*
 * Keeps one process-wide executor whose Volley queue runs over a FileHttpStack, held by a soft
 * reference so a later get can rebuild it after the collector clears it. Callers must call get
 * before add, since add only forwards to an existing queue.
 */
package com.meltazo.framework.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.ref.SoftReference;

public class FileRequestExecutor implements IRequestExecutor {
	private static FileRequestExecutor EXECUTOR;
	private static SoftReference<RequestQueue> volleyQueue;
	private static final String TAG = "DefualtExecutor";

	public static FileRequestExecutor get(Context ctx) {
		// Locks RequestExecutor.class, the same monitor RequestExecutor.get uses, so the two
		// setups never run at once.
		synchronized (RequestExecutor.class) {
			if (EXECUTOR == null) {
				EXECUTOR = new FileRequestExecutor();
			}
			if (volleyQueue == null || volleyQueue.get() == null) {
				volleyQueue = new SoftReference<RequestQueue>(Volley.newRequestQueue(ctx, new FileHttpStack()));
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
