// Plain stand-in for the Google sign-in client (play-services-auth, not served): it holds the
// options and gives the sign-in intent; no sign-in activity is served, so sign-in never succeeds.
package handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class AuthHandler {
    public final Activity activity;
    public final GoogleSignInOptions options;

    public AuthHandler(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The library's no-implementation sign-in intent, wrapped in a chooser: nothing handles it, so
     * the chooser returns no data and the caller sees a failed sign-in instead of a crash.
     */
    public Intent getSignInIntent() {
        return Intent.createChooser(new Intent("com.google.android.gms.auth.NO_IMPL").setPackage(activity.getPackageName()), null);
    }
}
