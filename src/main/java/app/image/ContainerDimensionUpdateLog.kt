/*
 * Builds a log message before a container dimension update, reporting the engine tag, the
 * animation fraction and the display mode being animated to.
 */
package app.image

import app.campaign.DisplayMode

internal class ContainerDimensionUpdateLog(
    private val engine: ControllerView,
    private val fraction: Float,
    private val displaySize: DisplayMode
) : Function0<Any> {
    override fun invoke(): Any {
        return "${engine.logTag} updateContainerAnimatedDimension(): will update the dimension for fraction=${fraction} and animating to displaySize: $displaySize"
    }

}
