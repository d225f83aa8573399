package app.dispatch3

import androidx.fragment.app.Fragment
import camerax.CameraRuntime
import compat.CompatActivity
import listenable.PendingResult
import permissions.PermissionRequest
import scan.ScanFragment
import scan.ScanPermissionListener
import transforms.AsyncTransform
import webhelpers.FreshdeskDeniedListener
import webhelpers.FreshdeskGrantedListener
import widgets.PermissionPrompt
import ralrevik.application.ui.webview.FreshdeskActivity

/**
 * Callback adapter whose behaviour is selected by [kind].
 */
class ActionCallback(val target: Any, val kind: Int) : AsyncTransform, PermissionPrompt.Listener {
    /**
     * The input is ignored in both branches.
     */
    override fun apply(input: Any?): PendingResult = when (kind) {
        0 -> {
            val torchTask = target as CapturePipeline.TorchTask
            val check = ResultCheck(2)
            val timeout = CapturePipeline.TorchTask.RESULT_TIMEOUT
            // The listener completes its future according to ResultCheck(2), or after
            // RESULT_TIMEOUT.
            val listener = CapturePipeline.ResultListener(timeout, check)
            // The listener is registered before its future is returned, so no result arriving
            // after the call is missed.
            torchTask.cameraControl.addCaptureResultListener(listener)
            listener.future
        }
        else -> (target as CameraRuntime).initializeFuture
    }

    override fun requestPermissions() {
        when (kind) {
            0 -> {
                val freshdeskActivity = target as FreshdeskActivity
                // Camera and storage are requested together in one request.
                val perms = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                val cameraPermission = PermissionRequest(freshdeskActivity, perms)
                cameraPermission.grantedListener = FreshdeskGrantedListener(freshdeskActivity)
                cameraPermission.deniedListener = FreshdeskDeniedListener(freshdeskActivity)
                cameraPermission.request(3)
                freshdeskActivity.permissionRequest = cameraPermission
            }
            else -> {
                val fragment = target as ScanFragment
                val activity = fragment.activity as CompatActivity?
                val cameraPermission = if (activity != null) {
                    PermissionRequest(activity, arrayOf("android.permission.CAMERA"))
                } else {
                    PermissionRequest(null as Fragment?, arrayOf("android.permission.CAMERA"))
                }
                // This path uses a single result listener instead of separate granted and denied
                // listeners.
                cameraPermission.resultListener = ScanPermissionListener(fragment)
                cameraPermission.request(3)
                fragment.cameraPermissionRequest = cameraPermission
            }
        }
    }
}
