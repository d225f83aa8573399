/*
 * Wires up QR scanning from both the camera screen and the gallery. One scanner limited to QR
 * codes is built once per composition, shared by ScanScreen and the gallery decoder, and closed
 * when the route leaves composition; the gallery picker's result goes straight to a
 * GalleryImageDecoder holding the same callbacks.
 */
package app.barcode.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

@Composable
fun ScanRoute(
    context: Context = LocalContext.current,
    onQrCodeScanFailure: (String) -> Unit,
    onQrCodeScanSuccess: (String) -> Unit
) {
    val barcodeScanner: BarcodeScanner = remember {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        BarcodeScanning.getClient(options)
    }
    // Keyed on the remembered scanner, so the close runs only on disposal, not on each
    // recomposition.
    DisposableEffect(barcodeScanner) {
        onDispose {
            barcodeScanner.close()
        }
    }
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(context, barcodeScanner, onQrCodeScanSuccess, onQrCodeScanFailure) {
            GalleryImageDecoder(
                context = context,
                barcodeScanner = barcodeScanner,
                onQrCodeScanSuccess = onQrCodeScanSuccess,
                onQrCodeScanFailure = onQrCodeScanFailure
            )
        }
    )

    ScanScreen(
        barcodeScanner = barcodeScanner,
        onQrCodeScanSuccess = onQrCodeScanSuccess,
        onQrCodeScanFailure = onQrCodeScanFailure,
        onGalleryClicked = {
            galleryLauncher.launch("image/*")
        }
    )
}
