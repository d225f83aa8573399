/*
 * Supplies on demand the markMatchingSecondaryNodesForEvent() message saying a primary node was
 * not marked and other primary nodes follow, built with LogMessageBuilder.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class MarkNodesPrimaryNotMarkedLog(private val owner: CampaignNode) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " markMatchingSecondaryNodesForEvent() : primary node not marked, checking for other primary node if any"
        )
    }
}
