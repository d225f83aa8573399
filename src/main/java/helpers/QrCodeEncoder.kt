package helpers

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** Encodes [contents] as a square barcode bitmap of [dimension] px; [format] is a BarcodeFormat name such as "QR_CODE". */
class QrCodeEncoder(private val contents: String, private val format: String, private val dimension: Int) {
    @Throws(WriterException::class)
    fun encode(): Bitmap {
        val matrix = MultiFormatWriter().encode(contents, BarcodeFormat.valueOf(format), dimension, dimension)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
