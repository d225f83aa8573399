/*
 * Builds, when invoked, the resetNonMatchingPrimaryEvent() trace showing the enriched event after
 * the campaign node's tag.
 */
package app.campaign2

import app.campaign.path.EnrichedEvent

internal class ResetPrimaryEventLog(
    private val owner: CampaignNode,
    private val event: EnrichedEvent
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag
            .plus(" resetNonMatchingPrimaryEvent() : event = ").plus(event)
    }
}
