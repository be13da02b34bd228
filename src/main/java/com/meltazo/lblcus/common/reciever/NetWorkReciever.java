/*
 * Fans connectivity broadcasts out to listeners held in a static list shared by all receiver
 * instances. Each listener gets conn or disconn, in the order the listeners registered.
 */
package com.meltazo.lblcus.common.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class NetWorkReciever extends BroadcastReceiver {

    /**
     * Static, so entries outlive any receiver instance and stay until unregister removes them.
     */
    private static final List<ConnStateListener> connStateListeners = new ArrayList<>();
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A missing EXTRA_NO_CONNECTIVITY defaults to false, so the broadcast is treated as
            // connected.
            boolean isConn = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,false);
            for (int i=0;i<connStateListeners.size();i++){
                if (isConn){
                    connStateListeners.get(i).conn();
                }else {
                    connStateListeners.get(i).disconn();
                }
            }
        }
    }

    public static void register(ConnStateListener connStateListener){
        // The contains check keeps at most one entry per listener, as judged by its equals method.
        if (!connStateListeners.contains(connStateListener)){
            connStateListeners.add(connStateListener);
        }
    }
    public static void unregister(ConnStateListener connStateListener){
        if (connStateListeners.contains(connStateListener)){
            connStateListeners.remove(connStateListener);
        }
    }

    public interface ConnStateListener{
        void conn();
        void disconn();
    }
}
