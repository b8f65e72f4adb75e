/*
 * Receives JPush SDK callbacks. The display, message, action and settings callbacks just call the
 * base method and log. Tag, alias, check-tag and mobile-number results go to
 * TagAliasOperatorHelper before the base handler runs. When the user opens a notification, the app
 * entry activity is started. The notification's extras are then parsed as JSON and handed to the
 * SchemeModule found in the ModuleUtils cache, polling once a second on the main thread until that
 * module exists.
 */
package com.dorbetor.coinpay.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorbetor.coinpay.module.SchemeModule;
import com.dorbetor.coinpay.utils.ModuleUtils;

import io.dcloud.PandoraEntry;
import io.dcloud.application.DCLoudApplicationImpl;

public class MyJPushMessageService extends JPushMessageReceiver {

	private static final String TAG = "MyJPushMessageService";

	@Override
	public void onInAppMessageShow(final Context context, final NotificationMessage message) {
		super.onInAppMessageShow(context, message);
		Log.i(TAG, "[onInAppMessageShow] ");
	}



	@Override
	public void onMessage(final Context context, final CustomMessage message) {
		super.onMessage(context, message);
		// Custom messages are only logged; nothing here forwards them to the page.
		Log.i(TAG, "[onMessage] " + message.message);
    }

	@Override
	public void onNotifyMessageArrived(final Context context, final NotificationMessage message) {
		super.onNotifyMessageArrived(context, message);
		// Arrival only logs; extras are forwarded only when the notification is opened, in
		// onNotifyMessageOpened.
		Log.i(TAG, "[onNotifyMessageArrived] -notificationExtras-" + message.notificationExtras);
		Log.i(TAG, "[onNotifyMessageArrived] -notificationContent-" + message.notificationContent);
	}

	/**
	 * Forwards notificationExtras to the cached SchemeModule; does nothing when extras are empty,
	 * and tries again every second while no module is cached.
	 */
	private static void sendPushContentToH5(final NotificationMessage message){
		// Null or empty extras stop here, so no retry is scheduled for them.
		if(!TextUtils.isEmpty(message.notificationExtras)){
			SchemeModule schemeModule = (SchemeModule) ModuleUtils.getObj(ModuleUtils.ModuleCacheKey.scheme_module_object.name());
			if (schemeModule != null) {
				// fastjson turns the extras into a JSONObject, so the extras must be a JSON object
				// string for this to succeed.
				JSONObject jsonObject = JSON.parseObject(message.notificationExtras);
				Log.d(TAG, "setPushContent 发起事件");
				schemeModule.setPushContent(jsonObject);
			} else {
				// There is no retry limit: if the module is cached 2.5 s after the first check,
				// attempts run at 0, 1, 2 and 3 s and the fourth one delivers.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						sendPushContentToH5(message);
					}
				}, 1000);
			}
		}
	}

//	用户点击通知时，打开主页面并把推送内容传给H5
	@Override
	public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
		super.onNotifyMessageOpened(context, message);
		Log.i(TAG, "[onNotifyMessageOpened] -notificationExtras-" + message.notificationExtras);
		Log.i(TAG, "[onNotifyMessageOpened] -notificationContent-" + message.notificationContent);
		// The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
		// start the entry activity from it.
		Intent entryIntent = new Intent(DCLoudApplicationImpl.self().getContext(),PandoraEntry.class);
		entryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DCLoudApplicationImpl.self().getContext().startActivity(entryIntent);
		// startActivity only queues the launch; when the app was not running, no module is cached
		// yet and the push content is sent once the entry page has made one.
		sendPushContentToH5(message);
	}

	@Override
	public void onMultiActionClicked(final Context context, final Intent intent) {
		super.onMultiActionClicked(context, intent);
		Log.i(TAG, "[onMultiActionClicked] -notificationExtras-");
	}

	//tag 增删查改的操作会在此方法中回调结果
	@Override
	public void onTagOperatorResult(Context context,JPushMessage jPushMessage) {
		// The helper sees the result first; the base receiver runs after it.
		TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}
	//查询某个tag与当前用户的绑定状态的操作会在此方法中回调结果。
	@Override
	public void onCheckTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}
	//alias 相关的操作会在此方法中回调结果。
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
	TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);

		super.onAliasOperatorResult(context, jPushMessage);
	}
	//设置手机号码会在此方法中回调结果
	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		super.onNotificationSettingsCheck(context, isOn, source);
		// Logs whether notifications are enabled and the source value JPush reports; nothing else
		// reacts to it.
		Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
	}

	private void handlePushStatistic(NotificationMessage message, String action) {

	}

}
