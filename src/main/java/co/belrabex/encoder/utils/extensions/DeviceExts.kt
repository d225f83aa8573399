/*
 * Reports the free bytes on the app's external files volume, and whether that is 1 MiB or less.
 */
package co.belrabex.encoder.utils.extensions

import android.content.Context
import android.os.StatFs

/**
 * Any exception during the lookup gives null rather than a size.
 */
fun Context.getFreeStorage() = runCatching {
    getExternalFilesDir(null).run {
        StatFs(this?.path).let {
            it.availableBlocksLong * it.blockSizeLong
        }
    }
}.getOrNull()

@Suppress("unused")
fun Context.isLowStorage() = getFreeStorage()?.let { (it / (1024 * 1024)) <= 1L } ?: false
