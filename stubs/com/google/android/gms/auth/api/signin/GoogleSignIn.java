// Plain stand-in for play-services-auth's GoogleSignIn (not served): reads the sign-in result
// from the returned intent's extras.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Status status = data == null ? null : data.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        if (account != null) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(status == null ? Status.RESULT_INTERNAL_ERROR : status));
    }
}
