package io.realm.kotlin.mongodb.internal;

import Oi.g_2;

import Xi.e_2;

import kotlin.jvm.functions.Function1;

/**
 * Captures config and timeout for a later call. The argument must be a g_2 and is passed last.
 */
public final class f_2 implements Function1 {
    public final e_2 config;
    public final long timeoutMillis;

    /**
     * Arguments come timeout first, the reverse of the field order.
     */
    public f_2(long timeoutMillis, e_2 config) {
        this.config = config;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object arg) {
        final long timeoutMillis = this.timeoutMillis;
        final g_2 $this$HttpClient = (g_2) arg;
        return HttpClientCacheKt.a(config, timeoutMillis, $this$HttpClient);
    }
}
