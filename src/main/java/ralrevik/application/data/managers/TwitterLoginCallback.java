/*
 * Handles the result of a Twitter login. On success it exchanges the token and secret for a
 * Firebase sign-in and hands the outcome to TwitterLoginCompleteListener; on failure it shows an
 * error snackbar.
 */
package ralrevik.application.data.managers;

import com.google.android.gms.common.api.internal.p0_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.TwitterAuthCredential;
import com.twitter.sdk.android.core.TwitterAuthToken;

import errors.SignInException;
import app.profile.ProfileFragment;
import twitter.AuthCallback;
import twitter.AuthSession;
import twitter.TwitterUserSession;
import ralrevik.application.utils.Utils;

public final class TwitterLoginCallback extends AuthCallback<TwitterUserSession> {

    public final TwitterSignIn loginHelper;

    public TwitterLoginCallback(TwitterSignIn twitterSignIn) {
        loginHelper = twitterSignIn;
    }

    @Override
    public void onFailure(SignInException exception) {
        Throwable error = new Error(exception.getMessage());
        // loginHelper.listener must be a ProfileFragment or this cast throws. The snackbar text is
        // fixed, and the exception's message is not shown.
        Utils.showErrorSnackbar(((ProfileFragment) loginHelper.listener).getActivity(), "Twitter sign in failed");
    }

    @Override
    public void onSuccess(p0_2 result) {
        // The result's field is cast to TwitterUserSession and its authToken to TwitterAuthToken;
        // either cast throws ClassCastException if the types differ.
        AuthSession authResult = (TwitterUserSession) result.a;
        TwitterAuthToken authToken = (TwitterAuthToken) authResult.authToken;

        TwitterAuthCredential credential = new TwitterAuthCredential(authToken.token, authToken.secret);
        Task task = loginHelper.firebaseAuth.signInWithCredential(credential);

        // Registering with the activity makes the Task API drop this listener when that activity
        // stops.
        task.addOnCompleteListener(loginHelper.activity, new TwitterLoginCompleteListener(loginHelper));
    }
}
