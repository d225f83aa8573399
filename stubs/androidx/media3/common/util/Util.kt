// Plain stand-in for media3's Util (androidx.media3.common.util, not served here); only what the callers call.
package androidx.media3.common.util

import android.os.Build

object Util {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT

    /** [value] clamped to [min]..[max]. */
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))

    /** Whether [o1] and [o2] are both null or equal. */
    @JvmStatic
    fun areEqual(o1: Any?, o2: Any?): Boolean = o1 == o2
}
