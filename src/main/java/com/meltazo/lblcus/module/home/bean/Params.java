package com.meltazo.lblcus.module.home.bean;

/**
 * Bus event of the bottom tab bar: which tab MainActivity shows.
 */
public class Params {
    public enum CMD {
        SALES, TAKE, CART, ME, TEAM
    }

    private final CMD cmd;

    public Params(CMD cmd) {
        this.cmd = cmd;
    }

    public CMD getCmd() {
        return cmd;
    }
}
