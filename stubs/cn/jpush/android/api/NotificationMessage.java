package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's notification, which no reachable registry serves.
 */
public class NotificationMessage {
    /** The notification's extras, as JSON. */
    public String notificationExtras;
    public String notificationContent;
}
