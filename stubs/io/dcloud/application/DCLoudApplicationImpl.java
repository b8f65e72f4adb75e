package io.dcloud.application;

import android.content.Context;

/**
 * Stand-in for the uni-app runtime's application holder, which no reachable registry serves:
 * it gives out the context that DCloudApplication handed it.
 */
public class DCLoudApplicationImpl {

    private static final DCLoudApplicationImpl INSTANCE = new DCLoudApplicationImpl();

    private Context context;

    public static DCLoudApplicationImpl self() {
        return INSTANCE;
    }

    void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
