/*
 * Supplies on demand the evaluateCampaign() success message, built by LogMessageBuilder from the
 * evaluator's tag and a fixed text.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class EvaluateCampaignSuccessLog(private val owner: AlteDor) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " evaluateCampaign(): campaign evaluated with success"
        )
    }
}
