/*
 * Adapts one object to two callback roles, with kind choosing how target is cast and used. As an
 * AsyncFunction, apply either registers a capture-result listener on a torch task's camera control
 * and returns that listener's future, or returns a camera runtime's initialize future, ignoring
 * its input. As a confirm listener, onConfirm builds a permission handler for an activity or a
 * scan fragment, starts request code 3 and stores the handler on its owner.
 */
package app.dispatch3

import androidx.camera.camera2.internal.ResultCheck
import androidx.camera.camera2.internal.CapturePipeline
import androidx.fragment.app.Fragment
import camerax.CameraRuntime
import androidx.appcompat.app.AppCompatActivity
import listenable.PendingResult
import permission.PermissionGrantHandler
import scan.ScanFragment
import scan.ScanPermissionListener
import com.google.common.util.concurrent.AsyncFunction
import app.ui.webview.FreshdeskFinishRetryTask
import app.ui.webview.FreshdeskRefreshRetryTask
import app.ui.dialog2.StatusDialog
import ralrevik.application.ui.webview.FreshdeskActivity

/**
 * Callback adapter whose behaviour is selected by [kind].
 */
class ActionCallback(val target: Any, val kind: Int) : AsyncFunction<Any?, Any?>, StatusDialog.ConfirmListener {
    /**
     * The future comes from the listener added to the camera control and is bounded by the torch
     * task's RESULT_TIMEOUT; kind 0 needs target to be a TorchTask and any other kind a
     * CameraRuntime, or the cast throws.
     */
    override fun apply(input: Any?): PendingResult = when (kind) {
        0 -> {
            val torchTask = target as CapturePipeline.TorchTask
            val check = ResultCheck(2)
            val timeout = CapturePipeline.TorchTask.RESULT_TIMEOUT
            val listener = CapturePipeline.ResultListener(timeout, check)
            torchTask.cameraControl.addCaptureResultListener(listener)
            listener.future
        }
        else -> (target as CameraRuntime).initializeFuture
    }

    override fun onConfirm() {
        when (kind) {
            0 -> {
                val freshdeskActivity = target as FreshdeskActivity
                // Both permissions go out in a single request, and the granted and denied tasks
                // are bound to the same activity that later keeps the handler.
                val perms = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                val cameraPermission = PermissionGrantHandler(freshdeskActivity, perms)
                cameraPermission.onGrantedListener = FreshdeskRefreshRetryTask(freshdeskActivity)
                cameraPermission.onDeniedListener = FreshdeskFinishRetryTask(freshdeskActivity)
                cameraPermission.request(3)
                freshdeskActivity.permissionGrantHandler = cameraPermission
            }
            else -> {
                val fragment = target as ScanFragment
                // A host activity is used when present; a fragment with no activity gets a handler
                // built from itself, and both paths ask only for the camera permission.
                val activity = fragment.activity as AppCompatActivity?
                val cameraPermission = if (activity != null) {
                    PermissionGrantHandler(activity, arrayOf("android.permission.CAMERA"))
                } else {
                    PermissionGrantHandler(fragment as Fragment?, arrayOf("android.permission.CAMERA"))
                }
                cameraPermission.resultListener = ScanPermissionListener(fragment)
                cameraPermission.request(3)
                fragment.cameraPermissionRequest = cameraPermission
            }
        }
    }
}
