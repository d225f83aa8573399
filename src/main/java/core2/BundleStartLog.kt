/*
 * Supplies the opening banner line for a logged bundle dump, after the given prefix.
 */
package core2

internal class BundleStartLog(private val prefix: String) : () -> String {
    override fun invoke() = "$prefix ------Start of bundle extras------"
}
