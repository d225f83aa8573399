// Plain stand-in for the Twitter Kit's TwitterAuthToken (not served here); only what the callers use.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    /** OAuth token and secret. */
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
