package com.meltazo.lblcus.module.pay;

/**
 * 支付
 */
public interface Pay{
    /**
     * 具体的支付逻辑
     * @param sumMoney 总价
     */
    boolean pay(String sumMoney,String oId, String... detail);

}
