/*
 * Function0 adapter. Kind 0 passes target as an AppImpl to AppImpl.e. Every other kind passes it
 * as a UserImpl to UserImpl.f and returns that result.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AppImpl.e((AppImpl) target);
            default:
                return UserImpl.f((UserImpl) target);
        }
    }
}
