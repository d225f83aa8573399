/*
 * Builds a log message after a container dimension update, with the engine's tag, the animation
 * fraction and the target display mode.
 */
package app.image

import app.campaign.DisplayMode

internal class ContainerAnimatedUpdateLog(
    private val engine: ControllerView,
    private val fraction: Float,
    private val displaySize: DisplayMode
) : Function0<Any> {
    override fun invoke(): Any {
        return "${engine.logTag} updateContainerAnimatedDimension(): updated dimensions for fraction=${fraction} and animating to displaySize: $displaySize"
    }

}
