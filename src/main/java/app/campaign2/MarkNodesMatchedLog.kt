/*
 * Supplies on demand the markMatchingSecondaryNodesForEvent() message that nodes matched, built by
 * LogMessageBuilder with the campaign node's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class MarkNodesMatchedLog(private val owner: CampaignNode) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " markMatchingSecondaryNodesForEvent() : nodes matched"
        )
    }
}
