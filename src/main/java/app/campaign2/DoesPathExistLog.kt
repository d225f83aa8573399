/*
 * Builds a log message saying a campaign node did not match and the next primary node follows.
 */
package app.campaign2

internal class DoesPathExistLog(node: CampaignNode) : Function0<Any> {
    private val node: CampaignNode = node

    override operator fun invoke(): Any =
        node.tag + " doesPathExistForCampaign() : node not matched, continue with next primary node"
}
