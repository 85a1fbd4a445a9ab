// Stand-in for the OneSignal push SDK's OSNotificationOpenedResult (com.onesignal:OneSignal).
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
