/*
 * Builds a log line that names the given campaign id each time it is invoked.
 */
package app.nortavan

internal class InAppShownLog(private val campaignId: String) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.2.0_NortaVanEventHelper trackInAppShownEvent(): Track InApp Shown Event - $campaignId"
    }
}
