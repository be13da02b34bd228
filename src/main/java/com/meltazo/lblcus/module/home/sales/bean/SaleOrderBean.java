/*
 * Maps the payment response for a purchase order. Fastjson fills the two string fields from keys
 * of the same names, and the BaseBean type parameter is SaleOrderBean itself.
 */
package com.meltazo.lblcus.module.home.sales.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 进货付款
 */
public class SaleOrderBean extends BaseBean<SaleOrderBean> {

    /**
     * OrderID : 订单号
     * OrderQrcodePic : 订单的二维码地址
     */
    @JSONField(name = "OrderID")
    private String OrderID;
    @JSONField(name = "OrderQrcodePic")
    private String OrderQrcodePic;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderQrcodePic() {
        return OrderQrcodePic;
    }

    public void setOrderQrcodePic(String OrderQrcodePic) {
        this.OrderQrcodePic = OrderQrcodePic;
    }
}
