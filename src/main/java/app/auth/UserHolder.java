package app.auth;

import com.google.firebase.auth.internal.zzac;

/**
 * Holds one zzac in a final field; it is passed to n_2.j first.
 */
public final class UserHolder {
    public final zzac user;

    public UserHolder(zzac user) {
        com.google.android.gms.common.internal.n_2.j(user);
        this.user = user;
    }
}
