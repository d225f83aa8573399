/*
 * Groups a message's title, body message and summary strings.
 */
package inbox3

data class TextContent(
        val title : String,
        val message: String,
        val summary: String
)
