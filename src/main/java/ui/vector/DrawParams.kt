package ui.vector

import app.platform.compat.Canvas2
import app.platform.compat.DensityScope
import drawing.CanvasDrawScope
import unit.Density
import unit.LayoutDirection

/**
 * Holds the state used to render a vector.
 */
class DrawParams {
    var density: DensityScope? = null
    var canvas: Canvas2? = null
    var inner: Density? = null
    var size: Long = 0L
    var count: Int = 0
    /**
     * A val, so one CanvasDrawScope is created per DrawParams and never replaced.
     */
    val drawScope: CanvasDrawScope = CanvasDrawScope()

    init {
        val layoutDirection = LayoutDirection.Ltr
    }
}
