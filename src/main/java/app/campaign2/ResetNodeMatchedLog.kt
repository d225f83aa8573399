/*
 * Supplies on demand the resetNonMatchingPrimaryEvent() node-matched message, built by
 * LogMessageBuilder with the campaign node's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class ResetNodeMatchedLog(private val owner: CampaignNode) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " resetNonMatchingPrimaryEvent() : node matched"
        )
    }
}
