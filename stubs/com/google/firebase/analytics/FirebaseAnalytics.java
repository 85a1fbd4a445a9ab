// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): events are written to
// android.util.Log under the tag "FirebaseAnalytics" (readable through Robolectric's ShadowLog)
// instead of being sent to a server.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs "Logging event: name=NAME, params={key=value, ...}". */
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("{");
        if (params != null) {
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) text.append(", ");
                text.append(key).append('=').append(params.get(key));
                first = false;
            }
        }
        text.append('}');
        Log.i(TAG, "Logging event: name=" + name + ", params=" + text);
    }
}
