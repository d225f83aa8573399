// Stand-in for ML Kit barcode scanning (not served): a scanner that reads the QR code in an image's bitmap with ZXing
// (served), and finds nothing else.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.Closeable

interface BarcodeScanner : Closeable {
    fun process(image: InputImage): Task<List<Barcode>>
}

class BarcodeScannerOptions private constructor(val formats: List<Int>) {
    class Builder {
        private var formats = listOf(Barcode.FORMAT_ALL_FORMATS)
        fun setBarcodeFormats(format: Int, vararg more: Int): Builder = apply { formats = listOf(format) + more.toList() }
        fun build(): BarcodeScannerOptions = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = object : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> = Tasks.forResult(listOfNotNull(image.bitmap?.let(::readQrCode)))
        override fun close() {}
    }
}

/** The QR code in the bitmap as ML Kit reports it, or null where ZXing finds none. */
private fun readQrCode(bitmap: Bitmap): Barcode? {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return try {
        Barcode(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text, Barcode.FORMAT_QR_CODE)
    } catch (e: ReaderException) {
        null
    }
}
