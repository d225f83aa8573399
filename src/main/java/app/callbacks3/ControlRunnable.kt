/*
 * Runs one of two actions chosen by kind. Kind 0 moves a Camera2ControlState to the active value
 * in arg1; any other kind calls notifyDone on a Listener.
 */
package app.callbacks3

import androidx.activity.j_2
import app.debug.CameraErrors
import listener.Listener

class ControlRunnable(
    val kind: Int,
    val arg0: Any?,
    val arg1: Boolean,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val controlState = arg0 as Camera2ControlState
                // Acts only on a change. Activating posts the pending update to the camera
                // executor and clears the flag. Deactivating fails any waiting completer with
                // CameraErrors.Inactive and drops it.
                if (controlState.isActive != arg1) {
                    controlState.isActive = arg1
                    if (controlState.isActive) {
                        if (controlState.isUpdatePending) {
                            val camera = controlState.camera
                            val task = j_2(camera, 2)
                            camera.executor.execute(task)
                            controlState.isUpdatePending = false
                        }
                    } else {
                        val completer = controlState.completer
                        if (completer != null) {
                            completer.setException(CameraErrors.Inactive("The camera control has became inactive."))
                            controlState.completer = null
                        }
                    }
                }
            }
            else -> {
                val callback = arg0 as Listener
                callback.notifyDone()
            }
        }
    }
}
