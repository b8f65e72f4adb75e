package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

/**
 * Stand-in for the uni-app runtime's native module base, which no reachable registry serves. The
 * runtime creates a module for a page, hands it that page and tells it when the page is destroyed.
 */
public class UniModule {

    public AbsSDKInstance mUniSDKInstance;

    public void onActivityDestroy() {
    }
}
