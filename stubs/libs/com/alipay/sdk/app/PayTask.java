// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves: a billing service that always answers unpaid (6001 = user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
