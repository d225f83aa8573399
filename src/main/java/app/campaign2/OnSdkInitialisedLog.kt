/*
 * Builds a log message, prefixed with the session tag, naming the campaign path being processed at
 * SDK initialisation.
 */
package app.campaign2

import app.campaign.path.CampaignPathInfo

internal class OnSdkInitialisedLog(parent: SdkSession, node: CampaignPathInfo) :
    Function0<Any> {
    private val parent: SdkSession = parent

    private val node: CampaignPathInfo = node

    override operator fun invoke(): Any = parent.tag + " onSdkInitialised() : processing " + node
}
