package com.dorbetor.coinpay.push;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush state lives for the whole process, as it does on a device; tests that need a process in
 * which JPush has not been initialised yet start from here.
 */
public class JPushState {

    public static void reset() throws Exception {
        Field isInit = JPushManager.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        isInit.setBoolean(JPushManager.getInstance(), false);
        Field registrationID = JPushInterface.class.getDeclaredField("registrationID");
        registrationID.setAccessible(true);
        registrationID.set(null, "");
    }
}
