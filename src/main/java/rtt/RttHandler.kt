/*
 * Lifecycle contract for an optional module, including app background and foreground callbacks.
 */
package rtt

interface RttHandler {

    fun initialize()

    fun start()

    fun stop()

    fun onAppBackground()

    fun onAppForeground()
}
