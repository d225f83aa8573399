// Local stand-in for Firebase Auth (PhoneAuthCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    /** Verification id and SMS code. */
    private final String verificationId, smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber, boolean autoCreate, String tempProof) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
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
