/*
 * Fixed log message text for the network-type lookup, produced lazily when invoked.
 */
package core2

internal object NetworkTypeLog : () -> String {
    override fun invoke() = "Core_Utils getNetworkType()"
}
