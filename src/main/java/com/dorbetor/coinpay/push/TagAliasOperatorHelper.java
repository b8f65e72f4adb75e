/*
 * Turns JPush operation results into log lines under one tag. Each of the four public callbacks
 * formats the value its operation concerns and passes it to logResult. logResult puts the
 * operation name and sequence number in front and chooses the log level from the error code. One
 * instance is shared through getInstance.
 */
package com.dorbetor.coinpay.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Logs the results of JPush tag, check-tag, alias and mobile-number operations.
 */
public class TagAliasOperatorHelper {

	private static final String TAG = "TagAliasOperatorHelper";

	/**
	 * The JVM initialises this holder once, on the first getInstance call, so the instance is only
	 * built when it is first asked for.
	 */
	private static class SingleTonHolder{
		private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
	}

	private TagAliasOperatorHelper() {
	}

	public static TagAliasOperatorHelper getInstance() {
		return SingleTonHolder.INSTANCE;
	}

	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		// The tag set prints through Set.toString, so one tag "vip" reads "tags=[vip]".
		logResult("tag", jPushMessage, "tags=" + jPushMessage.getTags());
	}

	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		logResult("check tag", jPushMessage, "tag=" + jPushMessage.getCheckTag()
				+ " bound=" + jPushMessage.getTagCheckStateResult());
	}

	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		logResult("alias", jPushMessage, "alias=" + jPushMessage.getAlias());
	}

	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		logResult("mobile number", jPushMessage, "mobileNumber=" + jPushMessage.getMobileNumber());
	}

	/**
	 * One line per result: the operation, its sequence number and value, then the outcome.
	 * Error code 0 is success.
	 */
	private void logResult(String operation, JPushMessage jPushMessage, String value) {
		// For example, sequence 4, alias user-2 and error code 6002 give "alias sequence=4
		// alias=user-2 failed, errorCode=6002" at error level.
		String line = operation + " sequence=" + jPushMessage.getSequence() + " " + value;
		int errorCode = jPushMessage.getErrorCode();
		if (errorCode == 0) {
			Log.i(TAG, line + " success");
		} else {
			Log.e(TAG, line + " failed, errorCode=" + errorCode);
		}
	}
}
