/*
 * Carries the outcome of a WeChat callback to bus subscribers: nickname, avatar URL, openid and a
 * success flag. It is Parcelable so it can also travel in a Bundle or Intent.
 */
package com.meltazo.lblcus.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public class WXInfo implements Parcelable {

	private String username;
	private String headimgurl;
	private String openid;
	/**
	 * True only for a completed login profile; failures and shares carry false.
	 */
	private boolean result;

	public WXInfo(String username, String headimgurl, String openid,boolean pResult) {
		this.username = username;
		this.headimgurl = headimgurl;
		this.openid = openid;
		this.result = pResult;
	}

	public String getUsername() {
		return username;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getOpenid() {
		return openid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the reads in the Parcel constructor. The flag is stored as
		// one byte, 1 or 0.
		dest.writeString(this.username);
		dest.writeString(this.headimgurl);
		dest.writeString(this.openid);
		dest.writeByte(this.result ? (byte) 1 : (byte) 0);
	}

	protected WXInfo(Parcel in) {
		this.username = in.readString();
		this.headimgurl = in.readString();
		this.openid = in.readString();
		// Any nonzero byte reads back as true.
		this.result = in.readByte() != 0;
	}

	public static final Parcelable.Creator<WXInfo> CREATOR = new Parcelable.Creator<WXInfo>() {
		@Override
		public WXInfo createFromParcel(Parcel source) {
			return new WXInfo(source);
		}

		@Override
		public WXInfo[] newArray(int size) {
			return new WXInfo[size];
		}
	};

	@Override
	public String toString() {
		// fastjson serializes through the getters, so the output includes username, headimgurl,
		// openid and result.
		return JSON.toJSONString(this);
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean pResult) {
		this.result = pResult;
	}
}
