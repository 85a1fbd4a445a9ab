// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): the single default
// app, which only keeps the application context. No server is contacted.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Returns the default app, creating it on the first call; keeps the latest application context. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new FirebaseApp(app);
        } else {
            instance.context = app;
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
