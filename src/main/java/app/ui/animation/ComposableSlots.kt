/*
 * Holds three empty composable lambdas that draw nothing when invoked.
 */
package app.ui.animation

import androidx.compose.runtime.Composable

object ComposableSlots {
    val slotA: @Composable () -> Unit = {}

    val slotB: @Composable () -> Unit = {}

    val slotC: @Composable () -> Unit = {}
}
