/*
 * Supplies the fixed log text for a missing module, reusing one shared instance.
 */
package rtt

internal class RttNotFoundMessage : Function0<String> {
    override fun invoke(): String = "Core_RttManager loadHandler() : Rtt module not found"

    companion object {
        val instance = RttNotFoundMessage()
    }
}
