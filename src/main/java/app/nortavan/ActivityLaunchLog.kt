/*
 * Returns the same fixed log text each time the logger invokes it.
 */
package app.nortavan

internal object ActivityLaunchLog : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.2.0_NortaVanEventHelper trackActivityLaunchEvent(): Activity Launched"
    }
}
