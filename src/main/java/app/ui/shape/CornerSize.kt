/*
 * Contract for turning a corner size into pixels, given packed shape size and density.
 */
package app.ui.shape

import androidx.compose.ui.unit.Density

interface CornerSize {
    fun computePixels(shapeSize: Long, density: Density): Float
}
