package app.ui.shape

import q1.d_2

interface CornerSize {
    /**
     * Resolves this corner to pixels for the given shapeSize and density.
     */
    fun computePixels(shapeSize: Long, density: d_2): Float
}
