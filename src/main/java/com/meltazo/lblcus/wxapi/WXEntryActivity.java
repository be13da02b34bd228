/*
 * Handles the WeChat SDK callback for a login or a share. A successful login trades the returned
 * code for an access token, then for the user's nickname, avatar URL and openid. Each network call
 * runs on its own thread and reports back through wxHandler: message 0 starts the profile lookup,
 * 1 publishes the profile and 6 signals failure. Every path finishes the activity. Every path
 * except the empty-token branch of message 0 posts a WXInfo on the bus, and only the profile post
 * has result true.
 */
package com.meltazo.lblcus.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.meltazo.lblcus.common.App;
import com.meltazo.lblcus.common.bus.BusProvide;
import com.meltazo.lblcus.utils.L;
import com.meltazo.lblcus.utils.T;
import com.meltazo.lblcus.utils.WXHttpUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";

	public IWXAPI api;
	private String openid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on App.api being set before WeChat starts this activity; if it is null, the next
		// line throws.
		api = App.api;
		//把回调分发给本 Activity 的 onReq / onResp
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Only ERR_OK looks at the response type; denial, cancel and every other code finish the
		// activity and post an empty, unsuccessful WXInfo.
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (baseResp instanceof SendAuth.Resp) {//分享时不存在Resp
					SendAuth.Resp aures = (SendAuth.Resp) baseResp;
					// The one-time authorization code that weChatRequest exchanges for a token.
					String code = aures.code;
					L.d(TAG, "微信授权成功");
					weChatRequest("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
				} else {
					T.showShort(getApplicationContext(), "分享成功");
					// The post below still runs, because finish only schedules the activity's
					// destruction. A share that succeeds is still reported with result false.
					finish();
					WXInfo wxInfo = new WXInfo("", "", "", false);
					BusProvide.getBusProvide().post(wxInfo);
				}
				break;

			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				L.d(TAG, "onResp: ERR_AUTH_DENIED");
				finish();
				WXInfo wxInfo = new WXInfo("", "", "", false);
				BusProvide.getBusProvide().post(wxInfo);
				break;

			case BaseResp.ErrCode.ERR_USER_CANCEL:
				L.d(TAG, "onResp: ERR_USER_CANCEL");
				finish();
				WXInfo wxInfo2 = new WXInfo("", "", "", false);
				BusProvide.getBusProvide().post(wxInfo2);
				break;

			default:
				L.d(TAG, "onResp: err");
				finish();
				WXInfo wxInfo3 = new WXInfo("", "", "", false);
				BusProvide.getBusProvide().post(wxInfo3);
				break;
		}
	}

	/**
	 * Builds the token URL and fetches it on a new thread. It sends message 6 if the fetch returns
	 * null or the body is not JSON. Otherwise it sends message 0, and optString turns any missing
	 * key into an empty string, so a JSON error reply arrives as 0 with both values empty.
	 */
	private void weChatRequest(final String appid, final String secret, final String code) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String requestUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appid + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code";
				String result = WXHttpUtil.get(requestUrl);
				if (result == null) {
					wxHandler.sendEmptyMessage(6);
					return;
				}
				try {
					JSONObject object = new JSONObject(result);
					String access_token = object.optString("access_token");
					String openid = object.optString("openid");
					Message msg = new Message();
					Bundle bundle = new Bundle();
					// These bundle keys must match the reads in case 0 of wxHandler.
					bundle.putString("openid", openid);
					bundle.putString("access_token", access_token);
					msg.setData(bundle);
					msg.what = 0;
					wxHandler.sendMessage(msg);
				} catch (JSONException e1) {
					e1.printStackTrace();
					wxHandler.sendEmptyMessage(6);
				}
			}
		}).start();
	}

	//获取微信的个人信息
	private void weChatUserInfo(final String access_token,final String openid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String request = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;
				String result = WXHttpUtil.get(request);
				if (result == null) {
					wxHandler.sendEmptyMessage(6);
					return;
				}
				try {
					JSONObject object = new JSONObject(result);
					String  username = object.optString("nickname");
					String  headimgurl = object.optString("headimgurl");
					// Unlike the optString calls above, getString throws when openid is absent, so
					// a reply without it becomes message 6 instead of a profile with an empty id.
					String  wx_openid = object.getString("openid");
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("nickname",username);
					bundle.putString("headimgurl",headimgurl);
					bundle.putString("openid",wx_openid);
					msg.setData(bundle);
					msg.what = 1;
					wxHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					wxHandler.sendEmptyMessage(6);
				}
			}
		}).start();
	}

	/**
	 * 微信sdk Handler
	 */
	private Handler wxHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The handler was created while the activity was being constructed, so these cases run
			// on the main thread, where toasts and finish are allowed.
			switch (msg.what) {
				case 0:
					openid = msg.getData().getString("openid");
					String access_token = msg.getData().getString("access_token");
					// The lookup stops only when both values are empty, and this branch finishes
					// without posting to the bus. If just one value is empty, weChatUserInfo is
					// still called.
					if (openid.equals("") && access_token.equals("")) {
						Toast.makeText(getApplicationContext(), "获取微信信息失败", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						weChatUserInfo(access_token, openid);
					}
					break;

				case 1:
					String username = msg.getData().getString("nickname");
					String headimgurl = msg.getData().getString("headimgurl");
					String wx_openid = msg.getData().getString("openid");
					// This is the only place that builds a WXInfo with result true. The openid
					// comes from the profile reply, not the field set in case 0.
					WXInfo wxInfo = new WXInfo(username, headimgurl, wx_openid, true);
					BusProvide.getBusProvide().post(wxInfo);
					L.d(TAG, wxInfo.toString());
					finish();
					break;

				case 6:
					Toast.makeText(getApplicationContext(), "授权失败，请重新授权", Toast.LENGTH_SHORT).show();
					finish();
					BusProvide.getBusProvide().post(new WXInfo("", "", "", false));
					break;
			}
			super.handleMessage(msg);
		}

	};
}
