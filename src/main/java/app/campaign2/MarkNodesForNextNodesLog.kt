/*
 * Supplies on demand the markMatchingSecondaryNodesForEvent() message announcing the call for next
 * nodes, using the campaign node's tag with LogMessageBuilder.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class MarkNodesForNextNodesLog(private val owner: CampaignNode) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " markMatchingSecondaryNodesForEvent() : calling for next nodes"
        )
    }
}
