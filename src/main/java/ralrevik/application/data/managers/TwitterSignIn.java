/*
 * Bundles the activity, sign-in listener and FirebaseAuth instance that TwitterLoginCallback and
 * TwitterLoginCompleteListener read during a Twitter login.
 */
package ralrevik.application.data.managers;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import handlers.AuthHandler;
import twitterlogin.TwitterLoginClient;

public final class TwitterSignIn {

    public final Activity activity;
    public final TwitterSignIn.SignInListener listener;

    public final FirebaseAuth firebaseAuth;
    /**
     * The constructor does not set these two fields, so they stay null until assigned from
     * outside.
     */
    public TwitterLoginClient twitterCore;
    public AuthHandler authHandler;

    public TwitterSignIn(FragmentActivity activity, SignInListener signInListener) {

        this.activity = activity;
        this.listener = signInListener;

        firebaseAuth = FirebaseAuth.getInstance();
    }

    /**
     * Declares no methods; the login callbacks cast it to ProfileFragment to reach an activity.
     */
    public interface SignInListener {

    }
}
