/*
 * Logs into the Easemob chat server with the username and password given at construction, but only
 * when NetUtils reports a connection; otherwise it only logs. When login fails, onError registers
 * an account with the same credentials and calls login again. If registration throws, the error
 * code picks which message is logged. context is set to null after a successful login or a failed
 * registration.
 */
package com.meltazo.lblcus.utils;

import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 环信登陆工具类
 *
 */
public class HXLoginUtil {

	private static final String TAG = "HXLoginUtil";

	private Context context;
	/**
	 * 用户名
	 */
	private String currentUsername;
	/**
	 * 密码
	 */
	private String currentPassword;


	public HXLoginUtil(String currentUsername,String currentPassword,Context context) {
		this.currentUsername=currentUsername;
		this.currentPassword=currentPassword;
		this.context=context;
	}

	public void login(){
		// 判断当前网络情况
		if (!NetUtils.isConnected(context)) {
			Log.e(TAG,"当前无网络状态");
		} else {
			EMChatManager.getInstance().login(currentUsername, currentPassword,new EMCallBack() {
				@Override
				public void onSuccess() {
					Log.e(TAG, "登陆成功");
					context=null;
				}

				@Override
				public void onError(int code, String message) {
					// 登录失败时先尝试注册再重新登录
					try {
						// createAccountOnServer reports failure by throwing EaseMobException, so
						// login() is retried only after registration returns normally.
						EMChatManager.getInstance().createAccountOnServer(currentUsername, currentPassword);
						login();
					} catch (EaseMobException e) {
						int errorCode=e.getErrorCode();
						if(errorCode==-1001){
							Log.e("hxlogin","网络异常，请检查网络！");
						}else if(errorCode==-1015){
							Log.e("hxlogin","用户已存在！");
						}else if(errorCode==-1021){
							Log.e("hxlogin","注册失败，无权限！");
						}else{
							Log.e("hxlogin", "注册失败: " + e.getMessage());
						}
						context=null;
						return;
					}

				}

				@Override
				public void onProgress(int arg0, String arg1) {
					Log.d(TAG,
							"onProgress: "  + arg0 + "----" + arg1);
				}
			});
		}
	}
}
