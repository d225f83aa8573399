// Plain stand-in for Firebase Auth's MultiFactorInfo (not served here); only what the callers use.
package com.google.firebase.auth;

/** One enrolled second factor. */
public class MultiFactorInfo {
    private final String uid;

    public MultiFactorInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
