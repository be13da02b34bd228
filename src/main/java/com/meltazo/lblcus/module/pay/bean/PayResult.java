package com.meltazo.lblcus.module.pay.bean;

/**
 * Bus event of a finished payment: true when paid.
 */
public class PayResult {
    private final boolean result;

    public PayResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
