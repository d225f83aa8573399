/*
 * Finishes the Firebase side of the Twitter sign-in. On success it requests the current user's ID
 * token and passes it to a SuccessListener built with the shared TwitterSignIn. On failure it
 * shows the same error snackbar as TwitterLoginCallback.
 */
package ralrevik.application.data.managers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import app.firebase.SuccessListener;

import app.profile.ProfileFragment;
import ralrevik.application.utils.Utils;

public final class TwitterLoginCompleteListener implements OnCompleteListener {

    public final TwitterSignIn signIn;

    public TwitterLoginCompleteListener(TwitterSignIn twitterSignIn) {
        signIn = twitterSignIn;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            if (signIn.firebaseAuth != null) {
                FirebaseUser user = signIn.firebaseAuth.getCurrentUser();
                if (user != null) {
                    // false returns the cached token without forcing a refresh. Nothing happens
                    // when firebaseAuth is null or no user is signed in.
                    user.getIdToken(false).addOnSuccessListener(new SuccessListener(signIn, 2));
                }
            }
        } else {
            Throwable error = new Error(task.getException().getMessage());
            // As in TwitterLoginCallback, signIn.listener must be a ProfileFragment for this cast
            // to succeed.
            Utils.showErrorSnackbar(((ProfileFragment) signIn.listener).getActivity(), "Twitter sign in failed");
        }
    }
}
