/*
 * One object serving five callback interfaces, whose three stored objects are read as different
 * types depending on which callback runs, so an instance only works through the interface its
 * arguments were built for. The a method updates a session's status from a scope and hint, invoke
 * notifies a PlaybackListener, onEnd and onResult forward to TexturePresenter, and then builds a
 * connection task for a config update from two Firebase tasks.
 */
package app.logging;

import co.belrabex.hypersnapsdk.helpers.FaceRetryHelper;
import co.belrabex.hypersnapsdk.helpers.HVLottieHelper;
import co.belrabex.hypersnapsdk.liveness.ui.texturetracker.TexturePresenter;
import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVError;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.d_2;

import config.ConfigUpdateException;

import installations.InstallationToken;

import io.sentry.F0_2;
import io.sentry.T0_2;
import io.sentry.Z0_2;
import io.sentry.j1_2;
import io.sentry.u_2;
import io.sentry.v0_2;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class SessionCallback implements androidx.media3.common.util.ListenerSet.Event, FaceRetryHelper.FaceRetryListener, HVLottieHelper.Listener, Continuation, v0_2.b_2 {
    public final Object payload;
    public final Object callback;

    public final Object context;

    /**
     * The first argument is stored as context and the second as payload, so the parameter order
     * differs from the field names.
     */
    public SessionCallback(Object payload, Object type, Object callback) {
        this.context = payload;
        this.payload = type;
        this.callback = callback;
    }

    @Override
    public final void a(j1_2 s) {
        F0_2 hub = (F0_2)this.context;
        T0_2 scope = (T0_2)this.payload;
        u_2 hint = (u_2)this.callback;
        boolean isSessionCrashed = false;
        // A null session only produces an INFO log through hub; nothing else changes.
        if (s != null) {
            // getClass throws NullPointerException if hub is null.
            hub.getClass();
            j1_2.b_2 updateStatus = null;
            // A non-null scope.c() marks the status Crashed; otherwise status stays null unless
            // the hint below sets it.
            if (scope.c() != null) updateStatus = j1_2.b_2.Crashed;
            // isSessionCrashed is true when the status is Crashed or, failing that, when scope.d()
            // returns true.
            if (j1_2.b_2.Crashed == updateStatus) isSessionCrashed = true;
            else if (scope.d()) isSessionCrashed = true;

            String userAgent = null;
            io.sentry.protocol.m_2 request = scope.d;
            // The user agent is read only when the request and its map exist and contain
            // user-agent; otherwise it stays null.
            if (request != null && request.f != null && request.f.containsKey("user-agent"))
                userAgent = scope.d.f.get("user-agent");

            Object unwrapHint = io.sentry.util.d_2.b(hint);
            String errorMessage = null;
            if (unwrapHint instanceof io.sentry.hints.a_2) {
                errorMessage = ((io.sentry.hints.a_2) unwrapHint).f();
                // This replaces a Crashed status with Abnormal while isSessionCrashed keeps the
                // value set above; for example a non-null scope.c() and such a hint give status
                // Abnormal with isSessionCrashed true.
                updateStatus = j1_2.b_2.Abnormal;
            }

            if (s.c(updateStatus, userAgent, isSessionCrashed, errorMessage)) {
                // ok is true when the session's status h is not Ok after the update; only then is
                // s.b called with the value from io.sentry.i_2.a().
                boolean ok = s.h != j1_2.b_2.Ok;

                if (ok) {
                    s.b(io.sentry.i_2.a());
                }
            }

        } else hub.a.getLogger().d(Z0_2.INFO, "Session is null on scope.withSession");

    }

    @Override
    public final void invoke(Object obj) {

        // The audio session id callback runs before the metadata callback.
        PlaybackListener listener = (PlaybackListener)obj;
        listener.onAudioSessionIdChanged();
        listener.onMetadataChanged();

    }

    @Override
    public void onEnd() {
        // Here context, payload and callback must be a TexturePresenter, LivenessResponse and
        // HVError, or the casts throw ClassCastException.
        TexturePresenter.f((TexturePresenter)context, (LivenessResponse)payload, (HVError)callback);
    }

    @Override
    public void onResult(boolean isSuccess, String errorType, String errorDetails, HVError hvError) {
        // In this path callback must be a String; hvError and the result details come from the
        // call, not from the fields.
        TexturePresenter.j((TexturePresenter)context, (LivenessResponse)payload, hvError, (String)callback, errorType, errorDetails, isSuccess);
    }

    @Override
    public Object then(Task task) {
        d_2 client = (d_2)this.context;
        Task tasktoken = (Task)this.payload;
        Task installationid = (Task)this.callback;

        Task result;
        // An unfinished task also counts as unsuccessful, so both tasks must be complete; the
        // token task is checked first, so its failure is reported even when the id task failed
        // too.
        if (!tasktoken.isSuccessful()) {
            result = Tasks.forException(new ConfigUpdateException("Firebase Installations failed to get installation auth token for config update listener connection.", tasktoken.getException()));
        } else if (!installationid.isSuccessful()) {
            result = Tasks.forException(new ConfigUpdateException("Firebase Installations failed to get installation ID for config update listener connection.", installationid.getException()));
        } else {
            HttpURLConnection httpURLConnection;
            try {
                httpURLConnection = (HttpURLConnection)client.c().openConnection();
                // getResult is reached only after both tasks succeeded, since it throws on a
                // failed task.
                String token = ((InstallationToken) tasktoken.getResult()).getToken();
                client.j(httpURLConnection, (String) installationid.getResult(), token);
            } catch (IOException ioException) {
                // An IOException from opening or preparing the connection ends as a failed task
                // instead of propagating.
                Task failed = Tasks.forException(new ConfigUpdateException("Failed to open HTTP stream connection", ioException));
                return failed;
            }

            result = Tasks.forResult(httpURLConnection);
        }

        return result;

    }
}
