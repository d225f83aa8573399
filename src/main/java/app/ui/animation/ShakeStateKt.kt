/*
 * Gives a composition a ShakeState tied to its current context.
 */
package app.ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Remember a ShakeState from context.
 */
@Composable
fun rememberShakeState(): ShakeState {
    val context = LocalContext.current
    // A new context yields fresh state with a null config.
    return remember(context) { ShakeState(context) }
}
