/*
 * Function1 bound to a g_2 target that forwards a Map argument to one of two MongoCollectionImpl
 * helpers: k when kind is 0, b for any other kind.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.g_2;

public final class j_2 implements Function1 {
    public final g_2 target;
    public final int kind;

    public j_2(g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return MongoCollectionImpl.k(target, (Map) arg);
            default:
                return MongoCollectionImpl.b(target, (Map) arg);
        }
    }
}
