// Stands in for Firebase's FirebaseApp (firebase-common; Firebase is not set up on this host):
// keeps the application context of the one default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    /** The default app's context, or null before initializeApp. */
    public static synchronized Context applicationContextOrNull() {
        return instance == null ? null : instance.context;
    }

    public Context getApplicationContext() {
        return context;
    }
}
