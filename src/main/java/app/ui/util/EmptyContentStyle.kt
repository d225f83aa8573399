package app.ui.util

import androidx.compose.runtime.Composable
import I0.Y_2
import m0.h_2
import m0.r_2

/**
 * Defines empty content styles for views.
 */
object EmptyContentStyle : r_2 {

    @Composable
    override fun a(): h_2 {
        // All four values are zero.
        return h_2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    /**
     * Get color
     */
    @Composable
    override fun b(): Y_2 = Y_2.g
}
