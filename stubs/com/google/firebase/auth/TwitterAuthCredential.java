// Local stand-in for Firebase Auth (TwitterAuthCredential).
package com.google.firebase.auth;

public class TwitterAuthCredential extends AuthCredential {
    private final String token;
    private final String secret;

    public TwitterAuthCredential(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    String token() {
        return token == null ? null : token + ":" + secret;
    }
}
