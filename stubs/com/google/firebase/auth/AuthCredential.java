// Local stand-in for Firebase Auth (AuthCredential).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    /** The secret a local sign-in derives the uid from, or null if it cannot be checked locally. */
    abstract String token();
}
