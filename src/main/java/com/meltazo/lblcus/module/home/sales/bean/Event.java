/*
 * Bus event with a boolean result and an int type. The type stays 0 under the one-argument
 * constructor. TakeFragment reloads card data only for type 1 with a true result.
 */
package com.meltazo.lblcus.module.home.sales.bean;

public class Event {

    private boolean   result;
    private int type=0;

    public Event(boolean pResult) {
        result = pResult;
    }

    public Event(boolean pResult, int pType) {
        result = pResult;
        type = pType;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean pResult) {
        result = pResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        type = pType;
    }
}
