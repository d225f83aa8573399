/*
 * Builds a log message with the engine's tag and the container's current width and height in
 * pixels.
 */
package app.image

internal class ContainerSizeLog(
    private val engine: ControllerView, private val currentWidth: Int, private val currentHeight: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return "${engine.logTag} updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight"
    }
}
