/*
 * Builds, only when invoked, the evaluateCampaign() trace text from the evaluator's tag, the
 * trigger point and the campaign path info.
 */
package app.campaign2

import app.campaign.path.CampaignPathInfo
import app.campaign.path.PathTriggerType

internal class EvaluateCampaignDetailsLog(
    private val owner: AlteDor,
    private val triggerPoint: PathTriggerType,
    private val pathInfo: CampaignPathInfo
) : Function0<String> {
    override fun invoke(): String {
        // Each value is appended through its toString().
        return owner.tag
            .plus(" evaluateCampaign() : ")
            .plus("triggerPoint = ")
            .plus(triggerPoint)
            .plus(", pathInfo = ").plus(pathInfo)
    }
}
