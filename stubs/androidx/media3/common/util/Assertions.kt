// Plain stand-in for media3's Assertions (androidx.media3.common.util, not served here); only what the merged dispatcher cases call.
package androidx.media3.common.util

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
