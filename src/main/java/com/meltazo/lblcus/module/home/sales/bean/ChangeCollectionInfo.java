/*
 * Carries one collection change. It holds whether the change targets a store, the type and pid
 * strings, and a callback plugin typed to Boolean; the constructor copies all four.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.plugin.BusCallbackPlugin;

public class ChangeCollectionInfo {
    public String type;
    public String pid;
    public boolean isStore;
    public BusCallbackPlugin<Boolean> mCallbackPlugin;

    public ChangeCollectionInfo(boolean isStore, String type, String pid,BusCallbackPlugin<Boolean> callbackPlugin) {
        this.type = type;
        this.pid = pid;
        this.isStore=isStore;
        mCallbackPlugin=callbackPlugin;
    }
}
