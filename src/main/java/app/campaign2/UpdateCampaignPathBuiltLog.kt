/*
 * Builds, when invoked, the updateCampaignsForEvaluation() trace showing the built set of event
 * nodes after the session's tag.
 */
package app.campaign2

import app.campaign.path.EventNode

internal class UpdateCampaignPathBuiltLog(
    private val owner: SdkSession,
    private val path: Set<EventNode>
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag +
            " updateCampaignsForEvaluation() : " +
            "path built ".plus(path)
    }
}
