// Plain stand-in for media3's Bundleable (androidx.media3.common, not served here); only what the merged dispatcher cases call.
package androidx.media3.common

import android.os.Bundle

/** Something that can be rebuilt from a Bundle. */
interface Bundleable {
    fun interface Creator<T : Bundleable> {
        fun fromBundle(bundle: Bundle): T
    }
}
