// Stand-in for ML Kit barcode scanning (not served): a scanner that finds no barcodes but lets the code run.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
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
        override fun process(image: InputImage): Task<List<Barcode>> = Tasks.forResult(emptyList())
        override fun close() {}
    }
}
