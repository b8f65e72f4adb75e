/*
 * Singleton wrapper over JPushInterface that starts the JPush SDK once and sets or deletes the
 * device alias using the DCloud application context. Each alias request takes the next value of
 * one shared static sequence counter.
 */
package com.dorbetor.coinpay.push;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.application.DCLoudApplicationImpl;

public class JPushManager {
	
	private static final String TAG = "JPushManager";
	/**
	 * Post-incremented per request: the first alias call sends 1, the next 2.
	 */
	private static int sequence = 1;
	public JSONObject cachePushContent;

	private static class SingleTonHolder{
		private static final JPushManager INSTANCE = new JPushManager();
	}

	private JPushManager() {
	}

	public static JPushManager getInstance() {
		return SingleTonHolder.INSTANCE;
	}
	
	private boolean isInit;
	
	public static void init() {
		if(!getInstance().isInit){
			JPushInterface.setDebugMode(false);
			JPushInterface.init(DCLoudApplicationImpl.self().getContext());			
			Log.i("SchemeModule", " manager jg push init");
			getInstance().isInit = true;
		}
	}
	
	public String getRegistrationID() {
		return JPushInterface.getRegistrationID(DCLoudApplicationImpl.self().getContext());
	}

	public void deleteAlias(){
		JPushInterface.deleteAlias(DCLoudApplicationImpl.self().getContext(),sequence++);
	}

	public void addAlias(String alias){
		if (TextUtils.isEmpty(alias)) {
			return;
		}
		// new Handler() uses the calling thread's Looper, so addAlias needs a thread that has one.
		new Handler().post(()->{
			JPushInterface.setAlias(DCLoudApplicationImpl.self().getContext(), sequence++,alias);
			Log.i("SchemeModule", "registrationID--"+JPushManager.getInstance().getRegistrationID());
		});
	}

}
