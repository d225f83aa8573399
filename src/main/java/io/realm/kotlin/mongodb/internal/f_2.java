/*
 * Function1 that receives an HttpClientConfig and hands it, with a captured logger and timeout in
 * milliseconds, to HttpClientCacheKt.a.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.client.HttpClientConfig;

import io.ktor.client.plugins.logging.Logger;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    /**
     * Despite its name, this holds the Logger, not a client config.
     */
    public final Logger config;
    public final long timeoutMillis;

    public f_2(long timeoutMillis, Logger config) {
        this.config = config;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object arg) {
        final long timeoutMillis = this.timeoutMillis;
        final HttpClientConfig $this$HttpClient = (HttpClientConfig) arg;
        return HttpClientCacheKt.a(config, timeoutMillis, $this$HttpClient);
    }
}
