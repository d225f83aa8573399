/*
 * Mutable holder that pairs a reusable CanvasDrawScope with a nullable canvas, an ImageBitmap
 * named density, a Density, a size and a count; the fields start empty.
 */
package ui.vector

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds the state used to render a vector.
 */
class DrawParams {
    var density: ImageBitmap? = null
    var canvas: Canvas? = null
    var inner: Density? = null
    var size: Long = 0L
    var count: Int = 0
    val drawScope: CanvasDrawScope = CanvasDrawScope()

    init {
        val layoutDirection = LayoutDirection.Ltr
    }
}
