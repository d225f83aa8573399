// Local stand-in for Firebase core (FirebaseApp): holds the application context, no network.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    /** The apps initialized so far: none until initializeApp, else the one default app. */
    public static synchronized java.util.List<FirebaseApp> getApps(Context context) {
        return instance == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(instance);
    }

    /** The real SDK starts from a content provider; here the running Application is used. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            if (app == null) throw new IllegalStateException("FirebaseApp is not initialized");
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
