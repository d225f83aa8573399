/*
 * Supplies the closing banner line for a logged bundle dump, after the given prefix.
 */
package core2

internal class BundleEndLog(private val prefix: String) : () -> String {
    override fun invoke() = "$prefix -------End of bundle extras-------"
}
