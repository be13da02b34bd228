// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: plays the WeChat app; answers arrive at <package>.wxapi.WXEntryActivity (payment: WXPayEntryActivity, always cancelled) if it exists.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class WXAPIFactory {

    /**
     * The appId and checkSignature arguments are ignored, while the real SDK binds the handle to
     * the given appId.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private static final String TYPE = "_wxapi_resp_type";
        private static final String ERR_CODE = "_wxapi_resp_errcode";
        private static final String TRANSACTION = "_wxapi_resp_transaction";
        private static final String CODE = "_wxapi_auth_code";
        private static final String STATE = "_wxapi_auth_state";

        private final Context context;
        private final List<BaseReq> sentReqs = Collections.synchronizedList(new ArrayList<BaseReq>());

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * This is a fixed true whatever the device has, whereas the real SDK reports whether
         * WeChat is installed.
         */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean openWXApp() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            sentReqs.add(req);
            Intent intent = new Intent();
            intent.putExtra(TRANSACTION, req.transaction);
            String activity = ".wxapi.WXEntryActivity";
            // Sign-in and sharing always succeed at once without user input, and sign-in gets a
            // fresh random code, whereas the real SDK waits for the user to act in WeChat.
            if (req instanceof SendAuth.Req) {
                intent.putExtra(TYPE, "auth");
                intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
                intent.putExtra(CODE, UUID.randomUUID().toString().replace("-", ""));
                intent.putExtra(STATE, ((SendAuth.Req) req).state);
            } else if (req instanceof SendMessageToWX.Req) {
                intent.putExtra(TYPE, "share");
                intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            } else if (req instanceof PayReq) {
                intent.putExtra(TYPE, "pay");
                intent.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                activity = ".wxapi.WXPayEntryActivity";
            } else {
                return true;
            }
            intent.setClassName(context.getPackageName(), context.getPackageName() + activity);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(TYPE);
            if (type == null) {
                return false;
            }
            BaseResp resp;
            if ("auth".equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
            } else if ("share".equals(type)) {
                resp = new SendMessageToWX.Resp();
            } else {
                resp = new PayResp();
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        @Override
        public List<BaseReq> getSentReqs() {
            return sentReqs;
        }
    }
}
