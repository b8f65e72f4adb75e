package com.dorbetor.coinpay.module;

import com.alibaba.fastjson.JSONObject;
import com.dorbetor.coinpay.push.JPushManager;
import com.dorbetor.coinpay.utils.ModuleUtils;

import java.util.Map;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * The bridge between the native code and H5: it registers itself in ModuleUtils while its page
 * lives, fires global events to that page, and hands H5's JPush calls on to JPushManager.
 */
public class SchemeModule extends UniModule {

    private static final String KEY = ModuleUtils.ModuleCacheKey.scheme_module_object.name();

    public SchemeModule() {
        ModuleUtils.putObj(KEY, this);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Leaves a newer module's registration in place.
        ModuleUtils.removeObj(KEY, this);
    }

    /**
     * Does nothing while the module has no page.
     */
    public void fireGlobalEventToH5(String eventName, Map<String, Object> params) {
        if (mUniSDKInstance != null) {
            mUniSDKInstance.fireGlobalEventCallback(eventName, params);
        }
    }

    public void setPushContent(JSONObject pushContent) {
        fireGlobalEventToH5("pushContent", pushContent);
    }

    @UniJSMethod
    public void init() {
        JPushManager.init();
    }

    // JPushManager.addAlias posts to the calling thread's Looper.
    @UniJSMethod(uiThread = true)
    public void addAlias(String alias) {
        JPushManager.getInstance().addAlias(alias);
    }

    @UniJSMethod
    public void deleteAlias() {
        JPushManager.getInstance().deleteAlias();
    }

    @UniJSMethod(uiThread = false)
    public String getRegistrationID() {
        return JPushManager.getInstance().getRegistrationID();
    }
}
