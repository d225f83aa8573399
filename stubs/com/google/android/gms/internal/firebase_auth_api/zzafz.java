// Plain stand-in for Firebase Auth's internal reset-password/action-code response (firebase-auth-api, not served here); only what the callers use.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafz {
    private final String email;
    private final String newEmail;
    private final String requestType;
    private final Object mfaInfo;

    public zzafz(String email, String newEmail, String requestType, Object mfaInfo) {
        this.email = email;
        this.newEmail = newEmail;
        this.requestType = requestType;
        this.mfaInfo = mfaInfo;
    }

    /** The second factor the action is about. */
    public Object zza() { return mfaInfo; }

    public String zzb() { return email; }

    public String zzc() { return newEmail; }

    /** The action's operation name, for example "PASSWORD_RESET". */
    public String zzd() { return requestType; }

    public boolean zze() { return email != null; }

    public boolean zzf() { return mfaInfo != null; }

    public boolean zzg() { return newEmail != null; }

    public boolean zzh() { return requestType != null; }
}
