/*
 * Function1 adapter chosen by kind. Kind 0 passes the AppImpl target and a NativePointer argument
 * to AppImpl.b. Any other value passes a g_2 target and a Map argument to MongoCollectionImpl.h.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.NativePointer;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.g_2;

public final class d_2 implements Function1 {
    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return AppImpl.b((AppImpl) target, (NativePointer) arg);
            default:
                return MongoCollectionImpl.h((g_2) target, (Map) arg);
        }
    }
}
