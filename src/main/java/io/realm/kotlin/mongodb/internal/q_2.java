/*
 * Function0 carrying a single long. Kind 0 forwards it to SubscriptionSetImpl.b, kind 1 to
 * SyncSessionImpl.a, and any other kind to SyncTimeoutOptionsBuilder.c, returning that call's
 * result.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.mongodb.sync.SyncTimeoutOptionsBuilder;

import kotlin.jvm.functions.Function0;

public final class q_2 implements Function0 {
    public final long value;
    public final int kind;

    public q_2(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SubscriptionSetImpl.b(value);
            case 1:
                return SyncSessionImpl.a(value);
            default:
                return SyncTimeoutOptionsBuilder.c(value);
        }
    }
}
