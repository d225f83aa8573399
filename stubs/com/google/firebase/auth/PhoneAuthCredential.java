// Local stand-in for Firebase Auth (PhoneAuthCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    /** Verification id and SMS code (obfuscated names the callers read). */
    public final String a, b;

    public PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber, boolean autoCreate, String tempProof) {
        a = verificationId;
        b = smsCode;
    }

    public String getSmsCode() {
        return b;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    /** No SMS verification exists locally, so a phone credential never signs in. */
    @Override
    String token() {
        return null;
    }
}
