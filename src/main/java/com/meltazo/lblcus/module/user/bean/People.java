package com.meltazo.lblcus.module.user.bean;

/**
 * An item of a choice list: its id and the text shown.
 */
public class People {
    private final int id;
    private final String name;

    public People(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
