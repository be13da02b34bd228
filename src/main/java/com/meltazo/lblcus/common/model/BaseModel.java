/*
 * Base for models that send network requests. It builds CBRequests by API method name and queues
 * them on the RequestExecutor for its context. It keeps the last request passed to addRequest so
 * that cancel can stop it.
 */
package com.meltazo.lblcus.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.meltazo.framework.net.RequestExecutor;
import com.meltazo.lblcus.common.net.CBRequest;
import com.meltazo.lblcus.module.register.bena.From;
import com.meltazo.lblcus.utils.T;
import com.android.volley.Request;

public abstract class BaseModel {
	protected Context mContext;
	private Request<?> request;

	public BaseModel(Context pContext) {
		this.mContext = pContext;
	}

	/**
	 * 获取验证码
	 *
	 * @param phoneNumber
	 *            手机号码
	 * @return
	 */
	public boolean getVCode(String phoneNumber,String code) {
		// An empty or null number shows a toast and returns false without sending. True only means
		// the request was queued, not that it succeeded.
		if (TextUtils.isEmpty(phoneNumber)) {
			T.showShort(mContext, "请先输入手机号");
			return false;
		} else {

			CBRequest<From> request = builderRequst("validatePhone", From.class);
			request.add("tel",phoneNumber);
			request.add("code",code);
			request.add("type","1");
			RequestExecutor.get(mContext).add(request);
		}
		return true;
	}
	/**
	 * 注册页面-获取验证码
	 *
	 * @param phoneNumber
	 *            手机号码
	 * @return
	 */
	public boolean getRegisterVCode(String phoneNumber,String code) {
		if (TextUtils.isEmpty(phoneNumber)) {
			T.showShort(mContext, "请先输入手机号");
			return false;
		} else {

			// Builds the same validatePhone request, with type 1, as getVCode.
			CBRequest<From> request = builderRequst("validatePhone", From.class);
			request.add("tel",phoneNumber);
			request.add("code",code);
			request.add("type","1");
			RequestExecutor.get(mContext).add(request);
		}
		return true;
	}

	public <D> CBRequest<D> builderRequst(String name,Class<D> t) {
		// The Builder also adds myopenid, so requests made here never have an empty parameter map.
		CBRequest<D> request = new CBRequest.Builder<D>().builder(t, name);
		return request;
	}
	public void addRequest(Request<?> pRequest) {
		// Only the latest request is remembered, so cancel stops that one only. Requests queued
		// straight on RequestExecutor, as in getVCode, are not tracked.
		request = pRequest;
		RequestExecutor.get(mContext).add(pRequest);
	}

	public void cancel(){
		if(request != null)
			request.cancel();
	}
}
