/*
 * Reports the markMatchingSecondaryNodesForEvent() isNodeMarked flag after the campaign node's
 * tag.
 */
package app.campaign2

import kotlin.jvm.internal.Ref

internal class MarkNodesNodeMarkedLog(
    private val owner: CampaignNode,
    private val isNodeMarked: Ref.BooleanRef
) : Function0<String> {
    override fun invoke(): String {
        // The shared box is read only when invoked, so a write made after construction still shows
        // up in the text.
        return owner.tag
            .plus(" markMatchingSecondaryNodesForEvent() : ")
            .plus("isNodeMarked = ").plus(isNodeMarked.element)
    }
}
