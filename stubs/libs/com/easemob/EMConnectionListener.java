// Stand-in for the Easemob 2.x chat SDK (com.easemob), which no registry serves: chat connection state listener.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
