/*
 * Carries a price string and a Callback whose onCallback receives an int type. The constructor
 * sets both, and either can be replaced later through the setters, so holders should read through
 * the getters.
 */
package com.meltazo.lblcus.module.product.bean;

public class ChoicePostTypeInfo {

    private Callback mCallback;

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback{

        void onCallback(int type);
    }

    public ChoicePostTypeInfo(Callback callback, String price) {
        mCallback = callback;
        this.price = price;
    }
}
