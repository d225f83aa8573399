/*
 * Supplies on demand the evaluateCampaign() message for an incomplete campaign path, built by
 * LogMessageBuilder with the evaluator's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class EvaluateCampaignPathIncompleteLog(private val owner: AlteDor) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " evaluateCampaign(): campaign path not completed"
        )
    }
}
