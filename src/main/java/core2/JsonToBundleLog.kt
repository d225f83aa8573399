/*
 * Fixed log message prefix for converting JSON to a bundle, produced lazily when invoked.
 */
package core2

internal object JsonToBundleLog : () -> String {
    override fun invoke() = "Core_Utils jsonToBundle() : "
}
