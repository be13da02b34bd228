package com.meltazo.lblcus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.module.pay.bean.PayResult;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * WeChat answers a payment here; the answer goes on the bus to PayActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//把回调分发给本 Activity 的 onReq / onResp
		App.api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		BusProvide.getBusProvide().post(new PayResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
		finish();
	}
}
