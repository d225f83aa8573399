/*
 * Undoes a CameraBinder binding when the effect leaves composition by unbinding all use cases and
 * clearing the shared CameraControl, so later torch calls do nothing.
 */
package app.barcode.ui

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.camera.core.CameraControl

class CameraDisposable(
	private val cameraProvider: ProcessCameraProvider,
	private val cameraControlState: MutableState<CameraControl?>,
) : DisposableEffectResult {
	override fun dispose() {
		cameraProvider.unbindAll()
		cameraControlState.value = null
	}
}
