/*
 * Builds a log message, tagged with the engine, naming the campaign id of the in-app being
 * created.
 */
package app.image

internal class CreateInAppLog (
    val inAppView: HtmlViewEngine,
):Function0<Any> {
    override fun invoke(): Any {
        return  "${inAppView.logTag} createInApp() : Will try to create in-app view for campaign-id: ${inAppView.payload.campaignId}"
    }
}
