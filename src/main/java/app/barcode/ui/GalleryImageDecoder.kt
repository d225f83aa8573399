/*
 * Turns a picked gallery image into a QR scan: the content URI is opened through the content
 * resolver, decoded to a bitmap and handed with the scanner and both callbacks to scanBarcode, or
 * reported as a failure when no bitmap results.
 */
package app.barcode.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.firebase.scanBarcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

internal class GalleryImageDecoder(
    private val context: Context,
    private val barcodeScanner: BarcodeScanner,
    private val onQrCodeScanSuccess: (String) -> Unit,
    private val onQrCodeScanFailure: (String) -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null URI, as when the picker returns nothing, does nothing and calls neither callback.
        uri?.let { uri ->
            val bitmap = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            }
            if (bitmap != null) {
                val image = InputImage.fromBitmap(bitmap, 0)
                scanBarcode(
                    context,
                    barcodeScanner,
                    image,
                    onQrCodeScanSuccess,
                    onQrCodeScanFailure
                ) {}
            } else {
                onQrCodeScanFailure(context.getString(R.string.unable_to_access_qr_code_image))
            }
        }

    }

}
