// Local stand-in for Firebase Auth (PhoneAuthProvider): no SMS service, so verification fails at once.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks cb = options.callbacks;
        new Handler(Looper.getMainLooper()).post(() -> cb.onVerificationFailed(
                new FirebaseException("phone verification of " + options.phoneNumber + " is not available locally")));
    }
}
