// Plain stand-in for Firebase Auth's internal second-factor conversion (not served here); only what the callers use.
package authutil;

import com.google.firebase.auth.MultiFactorInfo;

public final class MultiFactorConversions {
    private MultiFactorConversions() {}

    /** The response's second factor as a MultiFactorInfo. */
    public static MultiFactorInfo toMultiFactorInfo(Object info) {
        return (MultiFactorInfo) info;
    }
}
