/*
 * Binds a back-camera preview and frame analysis to a lifecycle inside a Compose DisposableEffect.
 * It waits for the camera provider, binds both use cases, publishes the CameraControl through
 * shared state, attaches a BarcodeAnalyzer, and returns a CameraDisposable that undoes the
 * binding.
 */
package app.barcode.ui

import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.barcode.analyzer.BarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner

class CameraBinder(
	private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
	private val lifecycleOwner: LifecycleOwner,
	private val onQrCodeScanFailure: (String) -> Unit,
	private val context: Context,
	private val previewView: PreviewView,
	private val cameraControlState: MutableState<CameraControl?>,
	private val barcodeScanner: BarcodeScanner,
	private val onQrCodeScanSuccess: (String) -> Unit,
	private val isScanHandledState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
		// get() blocks the calling thread until the provider future completes.
		val cameraProvider = cameraProviderFuture.get()

		val preview = Preview.Builder().build()
		preview.setSurfaceProvider(previewView.surfaceProvider)

		// Keep-only-latest drops frames that arrive while the analyzer is busy, so each analysis
		// gets the newest frame.
		val imageAnalysis = ImageAnalysis.Builder()
			.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
			.build()

		try {
			// Clearing earlier bindings first lets the effect run again without the previous use
			// cases staying bound.
			cameraProvider.unbindAll()
			cameraControlState.value = cameraProvider.bindToLifecycle(
				lifecycleOwner,
				CameraSelector.DEFAULT_BACK_CAMERA,
				preview,
				imageAnalysis
			).cameraControl
		} catch (e: Exception) {
			// On a binding error the message goes to the failure callback, cameraControlState
			// keeps its prior value, and setup still continues below.
			onQrCodeScanFailure(context.getString(R.string.camera_binding_failed_please_try_again))
		}
		imageAnalysis.setAnalyzer(
			ContextCompat.getMainExecutor(context),
			BarcodeAnalyzer(
				context,
				barcodeScanner,
				onQrCodeScanFailure,
				onQrCodeScanSuccess,
				isScanHandledState
			)
		)

		return CameraDisposable(cameraProvider, cameraControlState)
	}
}
