// Plain stand-in for the Twitter Kit's TwitterAuthToken (not served here); only what the callers use.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    /** OAuth token and secret (obfuscated names the callers read). */
    public final String b;
    public final String c;

    public TwitterAuthToken(String token, String secret) {
        b = token;
        c = secret;
    }
}
