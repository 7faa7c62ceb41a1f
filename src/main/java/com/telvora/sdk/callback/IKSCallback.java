/*
 * Abstract callback the host supplies to receive login, registration, share, exit, logout and
 * payment events, plus tracking hooks. Most methods must be implemented; the pay methods and
 * onNetworkNotConnect have default bodies.
 */
package com.telvora.sdk.callback;

import com.telvora.sdk.module.model.PayModel;

import org.json.JSONObject;

public abstract class IKSCallback {
	public abstract void onLoginToPassportSuccess(String account);
	public abstract void onLoginToPassportCancel();
	public abstract void onLoginToPassportFail(String account, String message);
	
	public abstract void onRegisterToPassportSuccess(String account);
	public abstract void onRegisterToPassportFail(String account, String message);
	
	public abstract void onShareSuccess(String code);
	public abstract void onShareFail(String code, String message);
	
	public abstract void onExit();

	public abstract void onModifyPassportInformationSuccess();

	public abstract void onLogoutSuccess();
	
	/**
	 * The three pay results clear PayModel.isPaying, so an override that doesn't call super leaves
	 * the flag set.
	 */
	public void onPaySuccess(int code, String cpOrderId, String productID, String money) {
		PayModel.isPaying = false;
	}
	
	public void onPayFail(int code, String cpOrderId, String productID, String money) {
		PayModel.isPaying = false;
	}
	
	public void onPayClosed(int code, String cpOrderId, String productID) {
		PayModel.isPaying = false;
	}

	/**
	 * Default is a no-op; override only to react to lost connectivity.
	 */
	public void onNetworkNotConnect(){};

	//统计Whale sdk中的一些重要事件
	public abstract void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra);
	//统计sdk监控事件
	public abstract void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra);
}
