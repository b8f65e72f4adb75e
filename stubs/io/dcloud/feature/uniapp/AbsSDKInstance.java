package io.dcloud.feature.uniapp;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the uni-app runtime's page instance, which no reachable registry serves. A global
 * event fired here would reach the page's H5 code; the stand-in logs it with its params.
 */
public class AbsSDKInstance {

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        Log.i("H5", "globalEvent " + eventName + " " + params);
    }
}
