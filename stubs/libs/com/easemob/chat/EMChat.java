// Stand-in for the Easemob 2.x chat SDK (com.easemob), which no registry serves: SDK entry point.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        EMChatManager.getInstance().init();
    }
}
