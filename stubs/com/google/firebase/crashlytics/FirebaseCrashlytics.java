// Local stand-in for Firebase Crashlytics: breadcrumb messages are written to the log only, nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Nothing is held back by this stand-in, so there is nothing to send. */
    public void sendUnsentReports() {
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
