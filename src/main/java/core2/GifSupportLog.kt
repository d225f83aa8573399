/*
 * Fixed log message text for when the Glide library is not found, produced lazily.
 */
package core2

internal object GifSupportLog : () -> String {
    override fun invoke() = "Core_Utils hasGifSupport() Glide library not found"
}
