// Plain stand-in for the Twitter Kit's Result (not served here): the delivered data and its response.
package com.google.android.gms.common.api.internal;

public class p0_2 {
    public final Object a;
    public final Object b;

    public p0_2(Object data, Object response) {
        a = data;
        b = response;
    }
}
