package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the JPush Android SDK's entry point, which no reachable registry serves. It keeps
 * its state in memory: init makes a registration ID of its own, and the alias calls that would go
 * to the push service are only logged with their arguments.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static String registrationID = "";

    public static void setDebugMode(boolean debugMode) {
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
        if (registrationID.isEmpty()) {
            registrationID = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** Empty until init. */
    public static String getRegistrationID(Context context) {
        return registrationID;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias sequence=" + sequence);
    }

    /** Connected once init has run. */
    public static boolean getConnectionState(Context context) {
        return !registrationID.isEmpty();
    }
}
