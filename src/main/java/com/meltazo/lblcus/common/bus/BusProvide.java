/*
 * Provides one shared Otto bus that accepts posts from any thread and delivers them on the main
 * thread.
 */
package com.meltazo.lblcus.common.bus;

import android.os.Handler;
import android.os.Looper;

import com.meltazo.framework.net.IEvent;
import com.squareup.otto.Bus;

public class BusProvide extends Bus implements IEvent {
    private static BusProvide busProvide;
    /**
     * Tied to the main looper, so its runnables run on the main thread.
     */
    Handler doHandler = new Handler(Looper.getMainLooper());

    private BusProvide() {
    }

    public static BusProvide getBusProvide() {
        if (busProvide == null) {
            busProvide = new BusProvide();
        }
        return busProvide;
    }

    @Override
    public void post(final Object event){
        // Otto requires main-thread posting; re-post from other threads via the main looper
        if(Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            doHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This re-post runs on the main thread, so the recursive call takes the first
                    // branch and reaches super.post.
                    post(event);
                }
            });
        }
    }
}
