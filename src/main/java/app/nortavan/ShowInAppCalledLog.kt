/*
 * Returns the same fixed log text each time it is invoked.
 */
package app.nortavan

internal object ShowInAppCalledLog : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.2.0_NortaVanEventHelper trackShowInAppCalledEvent(): "
    }
}
