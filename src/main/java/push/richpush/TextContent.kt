/*
 * Holds title, message and summary as CharSequence, so styled text fits.
 */
package push.richpush

internal data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
