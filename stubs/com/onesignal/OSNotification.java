// Stand-in for the OneSignal push SDK's OSNotification (com.onesignal:OneSignal): only the launch URL.
package com.onesignal;

public class OSNotification {
    private final String launchURL;

    public OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}
