/*
 * Function1 that receives a NativePointer and passes it to SyncConfigurationImpl.b. The captured
 * configuration, error callback and client reset helper go along with it, and the result is
 * returned.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.SyncErrorCallback;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public final SyncConfigurationImpl configuration;
    public final SyncErrorCallback callback;
    public final ClientResetStrategyHelper resetHelper;

    /**
     * Accepts only an s_2, though the field keeps the wider SyncErrorCallback type.
     */
    public t_2(SyncConfigurationImpl configuration, s_2 callback, ClientResetStrategyHelper resetHelper) {
        this.configuration = configuration;
        this.callback = callback;
        this.resetHelper = resetHelper;
    }

    @Override
    public final Object invoke(Object arg) {
        final ClientResetStrategyHelper r = this.resetHelper;
        NativePointer pointer = (NativePointer) arg;
        return SyncConfigurationImpl.b(configuration, callback, r, pointer);
    }
}
