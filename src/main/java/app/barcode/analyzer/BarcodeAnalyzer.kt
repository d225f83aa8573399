package app.barcode.analyzer

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import app.firebase.scanBarcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Scans each camera frame for a QR code until one scan is handled. Every frame is closed once its
 * scan completes, so the camera keeps delivering frames.
 */
class BarcodeAnalyzer(
    private val context: Context,
    private val barcodeScanner: BarcodeScanner,
    private val onQrCodeScanFailure: (String) -> Unit,
    private val onQrCodeScanSuccess: (String) -> Unit,
    private val isScanHandledState: MutableState<Boolean>,
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        if (isScanHandledState.value) {
            image.close()
            return
        }
        scanBarcode(
            context,
            barcodeScanner,
            InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees),
            { value ->
                isScanHandledState.value = true
                onQrCodeScanSuccess(value)
            },
            onQrCodeScanFailure
        ) { image.close() }
    }
}
