// Stand-in for Firebase Remote Config's exception (com.google.firebase:firebase-config): what a
// failed fetch reports.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
