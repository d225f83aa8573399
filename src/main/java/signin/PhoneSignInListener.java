package signin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;

/**
 * Completes the OTP screen's Firebase phone sign-in: on success the signed-in user's ID token is
 * sent as the account request's token; on failure the progress is cleared and the error shown.
 */
public final class PhoneSignInListener implements OnCompleteListener<AuthResult> {
    public final VerifyOTPActivity activity;

    public PhoneSignInListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        FirebaseUser user = task.isSuccessful() && task.getResult() != null ? task.getResult().getUser() : null;
        if (user == null) {
            activity.hideProgress();
            if (task.getException() != null) {
                activity.showMessage(task.getException().getMessage());
            }
            return;
        }
        user.getIdToken(false).addOnCompleteListener(tokenTask -> {
            activity.hideProgress();
            if (tokenTask.isSuccessful() && tokenTask.getResult() != null) {
                activity.requestAccount("", tokenTask.getResult().getToken());
            } else if (tokenTask.getException() != null) {
                activity.showMessage(tokenTask.getException().getMessage());
            }
        });
    }
}
