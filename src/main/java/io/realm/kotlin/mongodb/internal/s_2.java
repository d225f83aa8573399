/*
 * SyncErrorCallback that captures a sync configuration, an error handler, a client reset helper
 * and a native pointer. On each sync error it forwards all four, plus the reporting session
 * pointer and the error, to SyncConfigurationImpl.a.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.SyncErrorCallback;
import io.realm.kotlin.internal.interop.sync.SyncError;
import io.realm.kotlin.mongodb.sync.SyncSession;

public final class s_2 implements SyncErrorCallback {
    public final SyncConfigurationImpl configuration;
    public final SyncSession.ErrorHandler errorHandler;
    public final ClientResetStrategyHelper resetHelper;
    /**
     * Fixed at construction, unlike the session pointer that arrives with each error.
     */
    public final NativePointer pointer;

    public s_2(SyncConfigurationImpl configuration, SyncSession.ErrorHandler errorHandler, ClientResetStrategyHelper resetHelper, NativePointer pointer) {
        this.configuration = configuration;
        this.errorHandler = errorHandler;
        this.resetHelper = resetHelper;
        this.pointer = pointer;
    }

    @Override
    public final void onSyncError(NativePointer session, SyncError error) {
        SyncConfigurationImpl.a(configuration, errorHandler, resetHelper, pointer, session, error);
    }
}
