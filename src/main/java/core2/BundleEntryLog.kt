/*
 * Builds one bundle entry's log text, such as name [ key = value ], only when invoked; a null
 * value prints as null.
 */
package core2

internal class BundleEntryLog(
    private val value: Any?,
    private val name: String,
    private val key: String,
) : () -> String {
    override fun invoke() = buildString {
        append("$name [ $key = ")
        append(value)
        append(" ]")
    }
}
