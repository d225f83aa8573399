package app.firebase

import android.content.Context
import com.google.firebase.messaging.l_2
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
    // The completion listener fires after either success or failure, so onComplete runs once in
    // both cases.
    barcodeScanner.process(image)
        .addOnSuccessListener(l_2(LeverageCallbacks(3, onSuccess), 1))
        .addOnFailureListener(FailureMessageListener(onFailure, context))
        .addOnCompleteListener(TaskCompleteListener(onComplete, 0))
}
