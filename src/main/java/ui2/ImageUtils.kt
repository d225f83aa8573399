/*
 * Writes a bitmap as a PNG file into an images folder in the app cache. It returns a content Uri
 * for the file from the FileProvider whose authority is the package name plus .provider.
 */
package ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun saveBitmapToCache(bitmap: Bitmap, context: Context): Uri {
    val timeStamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.getDefault()).format(Date())
    val file = "img_$timeStamp.png"
    val path: File = File(context.cacheDir, "images")
    // The result of mkdirs is not checked, so a folder that already exists is reused.
    path.mkdirs()
    val imageFile = File(path, file)
    val fileOutputStream = FileOutputStream(imageFile)
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    fileOutputStream.flush()
    fileOutputStream.close()

    return FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        imageFile
    )
}
