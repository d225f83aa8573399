/*
 * Holds a nullable composable slot; null draws nothing.
 */
package ui.textfield

import androidx.compose.runtime.Composable

class OptionalSlot(private val content: (@Composable () -> Unit)?) {
    @Composable
    operator fun invoke() {
        content?.invoke()
    }
}
