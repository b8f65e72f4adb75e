package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's custom (in-app) message, which no reachable registry serves.
 */
public class CustomMessage {
    public String message;
}
