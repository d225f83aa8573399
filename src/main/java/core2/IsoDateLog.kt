/*
 * Lazily builds the log text for a string rejected as an ISO date, including that string.
 */
package core2

internal class IsoDateLog(private val value: String) : () -> String {
    override fun invoke() = "Core_Utils isIsoDate() : Not an ISO Date String $value"
}
