/*
 * Shows a full-screen camera preview that scans barcodes and controls the torch. The remembered
 * view, provider future and state outlive recompositions. A DisposableEffect passes them to
 * CameraBinder, which fills cameraControlState, and a second effect reads that state to set the
 * torch from enabled.
 */
package app.barcode.ui

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.camera.core.CameraControl
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.vision.barcode.BarcodeScanner

@Composable
fun QrCodeScanningView(
	barcodeScanner: BarcodeScanner,
	enabled: Boolean,
	onQrCodeScanSuccess: (String) -> Unit,
	onQrCodeScanFailure: (String) -> Unit,
) {
	val context = LocalContext.current
	val lifecycleOwner = LocalLifecycleOwner.current
	val previewView = remember { PreviewView(context) }
	val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
	val isScanHandledState = remember { mutableStateOf(false) }
	val cameraControlState = remember { mutableStateOf<CameraControl?>(null) }

	AndroidView({ previewView }, modifier = Modifier.fillMaxSize())

	// Toggles the torch whenever the flag changes
	LaunchedEffect(enabled) {
		// If the camera is not bound yet, the state is null and nothing happens, and the torch is
		// not set again until enabled changes.
		cameraControlState.value?.enableTorch(enabled)
	}

	// Keyed on the remembered future, so binding runs once per entry into composition, and later
	// callback or scanner arguments are not picked up.
	DisposableEffect(cameraProviderFuture) {
		CameraBinder(
			cameraProviderFuture,
			lifecycleOwner,
			onQrCodeScanFailure,
			context,
			previewView,
			cameraControlState,
			barcodeScanner,
			onQrCodeScanSuccess,
			isScanHandledState,
		)(this)
	}
}
