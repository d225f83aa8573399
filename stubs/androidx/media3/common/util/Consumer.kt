// Plain stand-in for media3's Consumer (androidx.media3.common.util, not served here); only what the merged dispatcher cases call.
package androidx.media3.common.util

fun interface Consumer<T> {
    fun accept(t: T)
}
