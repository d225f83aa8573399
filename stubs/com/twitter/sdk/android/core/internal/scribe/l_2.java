// Plain stand-in for the Twitter Kit's internal scribe callback (not served here); only what the merged dispatcher cases call.
package com.twitter.sdk.android.core.internal.scribe;

public interface l_2 {
    void e(Object value);
}
