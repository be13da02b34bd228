// Stand-in for the Easemob 2.x chat SDK (com.easemob), which no registry serves: an in-memory chat server (accounts, sign-in); connectionLost plays its push.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, String> accounts = Collections.synchronizedMap(new HashMap<String, String>());
    private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMConnectionListener> addedSinceInit = new CopyOnWriteArrayList<EMConnectionListener>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (accounts.containsKey(username)) {
            throw new EaseMobException(-1015, "用户已存在");
        }
        accounts.put(username, password);
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (password != null && password.equals(accounts.get(username))) {
                    currentUser = username;
                    callback.onSuccess();
                } else {
                    callback.onError(-1005, "用户名或密码错误");
                }
            }
        }).start();
    }

    public void logout(boolean unbindDeviceToken) {
        currentUser = null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        listeners.add(listener);
        addedSinceInit.add(listener);
    }

    /** EMChat.init: the app's process starts (anew, as the host reuses the JVM), so listeners of its earlier runs go. */
    void init() {
        listeners.retainAll(addedSinceInit);
        addedSinceInit.clear();
    }

    /** The server's push: the connection is lost, e.g. -1014 when the account signed in on another device. */
    public void connectionLost(int errorCode) {
        for (EMConnectionListener listener : listeners) {
            listener.onDisconnected(errorCode);
        }
    }
}
