/*
 * Keeps the capture options waiting to be applied by a camera control, plus the completer of the
 * latest update request. buildOptions snapshots the pending builder under the lock and stamps it
 * with the current completer's hash code. setCompleter swaps in a new completer and fails the one
 * it replaced. When the control is active, setCompleter also posts a task to the camera's executor
 * and clears the pending flag.
 */
package app.callbacks3;

import app.executor.CameraExecutor;

import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.camera.core.impl.l0_2;

import java.util.concurrent.Executor;

import app.debug.CameraControlException;
import app.dispatch3.ApiStatusCode;
import app.dispatch3.UpdateRunnable;
import app.capture.CaptureOptions;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlState {

    /**
     * Guards the read of completer and the build in buildOptions.
     */
    public final Object lock = new Object();

    @NonNull
    public final ApiStatusCode camera;

    @NonNull
    public final Executor executor;

    public CallbackToFutureAdapter.Completer<Void> completer;

    public boolean isActive = false;

    /**
     * Set by every setCompleter call and cleared there only when the control is active, so it
     * stays true while inactive.
     */
    public boolean isUpdatePending = false;

    public CaptureOptions.Builder pendingOptions = new CaptureOptions.Builder();

    @NonNull
    public final UpdateRunnable updateRunnable = new UpdateRunnable(this, 1);

    public Camera2ControlState(@NonNull ApiStatusCode camera, @NonNull CameraExecutor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    @NonNull
    public CaptureOptions buildOptions() {
        synchronized (lock) {
            if (completer != null) {
                // Tags the options with the waiting completer's hash code, so the built options
                // carry which request they belong to.
                pendingOptions.mutableConfig.O(CaptureOptions.UPDATE_ID_OPTION,
                        completer.hashCode());
            }
            // The builder itself is kept, so options keep accumulating across builds.
            return new CaptureOptions(l0_2.K(pendingOptions.mutableConfig));
        }
    }

    public void setCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        CallbackToFutureAdapter.Completer<Void> previousCompleter = null;
        isUpdatePending = true;
        if (this.completer != null) {
            previousCompleter = this.completer;
        }
        this.completer = completer;
        if (isActive) {
            // Only an active control posts the task; otherwise the update waits with
            // isUpdatePending left true.
            this.camera.executor.execute(new j_2(this.camera, 2));
            isUpdatePending = false;
        }
        // The replaced completer is failed only after the new one is stored, so callers waiting on
        // it see a Cancelled error.
        if (previousCompleter != null) {
            previousCompleter.setException(
                    new CameraControlException.Cancelled(new String("Camera2CameraControl was "
                            + "updated with new options.")));
        }
    }
}
