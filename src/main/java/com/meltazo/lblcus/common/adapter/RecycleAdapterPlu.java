/*
 * Gives item access by position, with the return type chosen by the caller.
 */
package com.meltazo.lblcus.common.adapter;

public interface RecycleAdapterPlu {

    public <V> V getItem(int position);

}
