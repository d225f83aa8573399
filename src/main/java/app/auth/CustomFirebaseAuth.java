/*
 * Subclass of FirebaseAuth that adds no members. Its constructor passes the app object, both
 * callbacks and the five executors, marked by qualifier annotations, to the superclass unchanged
 * and in the same order.
 */
package app.auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CustomFirebaseAuth extends FirebaseAuth {
    public CustomFirebaseAuth(
        app.core2.UserSession firebaseApp,
        app.provider.ResultCallback listenerExecutor,
        app.provider.ResultCallback mainExecutor,
        @qualifier.Background Executor backgroundExecutor,
        @qualifier.Blocking Executor blockingExecutor,
        @qualifier.Lightweight ScheduledExecutorService lightweightExecutor,
        @qualifier.UiThread Executor uiExecutor) {
        super(firebaseApp, listenerExecutor, mainExecutor, backgroundExecutor, blockingExecutor, lightweightExecutor, uiExecutor);
    }

}
