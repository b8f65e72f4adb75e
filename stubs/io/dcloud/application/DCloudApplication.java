package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the uni-app runtime's Application, which no reachable registry serves: it hands
 * its context to DCLoudApplicationImpl.
 */
public class DCloudApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DCLoudApplicationImpl.self().setContext(this);
    }
}
