/*
 * Function1 adapter whose kind picks the call. For kind 0, target is cast to ApiKeyAuthImpl and
 * the argument to ApiKeyWrapper. Any other kind treats target as a Function1 and the argument as
 * an HttpClientConfig.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.client.HttpClientConfig;

import io.realm.kotlin.internal.interop.sync.ApiKeyWrapper;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return ApiKeyAuthImpl.f((ApiKeyAuthImpl) target, (ApiKeyWrapper) arg);
            default:
                return HttpClientCacheJVM.c((Function1) target, (HttpClientConfig) arg);
        }
    }
}
