/*
 * Stacks the live scanning view, the scan frame overlay and the bottom toolbar in one Box, later
 * children drawn over earlier ones. The flash flag lives here: the toolbar toggles it and the
 * scanning view receives it, while results and gallery clicks pass straight to the caller.
 */
package app.barcode.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.mlkit.vision.barcode.BarcodeScanner

@Composable
fun ScanScreen(
    modifier: Modifier = Modifier,
    barcodeScanner: BarcodeScanner,
    onQrCodeScanSuccess: (String) -> Unit,
    onQrCodeScanFailure: (String) -> Unit,
    onGalleryClicked: () -> Unit,
) {
    // Starts off on each new entry into composition, since it is only remembered, not saved.
    var isFlashOn by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        QrCodeScanningView(
            barcodeScanner,
            isFlashOn,
            { onQrCodeScanSuccess(it) },
            { onQrCodeScanFailure(it) }
        )

        ScanFrame()
        ScanToolbar(
            modifier = Modifier.align(Alignment.BottomCenter),
            isFlashOn = isFlashOn,
            onFlashClicked = {
                isFlashOn = !isFlashOn
            },
            onGalleryClicked = onGalleryClicked
        )
    }
}
