// Plain stand-in for the Twitter Kit's TwitterAuthClient (not served here): no login app or web
// flow is served, so authorize always fails and no request is ever pending.
package twitterlogin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import errors.SignInException;
import twitter.AuthCallback;

public class TwitterLoginClient {

    public void authorize(Activity activity, AuthCallback<?> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (activity.isFinishing()) {
            Log.e("Twitter", "Cannot authorize, activity is finishing.", null);
            return;
        }
        callback.onFailure(new SignInException("Authorize failed."));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("Twitter", "Authorize not in progress", null);
    }
}
