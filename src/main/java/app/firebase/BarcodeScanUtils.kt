/*
 * Starts an ML Kit barcode scan of one image and reports the outcome through three callbacks: a
 * String success value, a localized failure message, and a completion call.
 */
package app.firebase

import android.content.Context
import app.leverage.sheet.LeverageCallbacks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

fun scanBarcode(
    context : Context,
    barcodeScanner: BarcodeScanner,
    image: InputImage,
    onSuccess : (String) -> Unit,
    onFailure : (String) -> Unit,
    onComplete : () -> Unit,
) {
    barcodeScanner.process(image)
        .addOnSuccessListener { LeverageCallbacks(3) { v -> onSuccess(v as String) }(it) }
        .addOnFailureListener(FailureMessageListener(onFailure, context))
        .addOnCompleteListener(TaskCompleteListener(onComplete, 0))
}
