/*
 * Rotates its content through a short wiggle whenever enabled becomes true. A remembered flag keys
 * the effect, which starts the swing and then clears the flag.
 */
package app.common.micro

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.rotate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * All three swing steps share this spec. Its easing multiplies each fraction by a fixed factor.
 */
val wiggleLocal = tween<Float>(easing = { it * 12.72f })

@Composable
fun WiggleHolder(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable () -> Unit
) {
    // Keyed on enabled, so each change makes a new flag; only a new true value starts a wiggle.
    val rotationTrigger = remember(enabled) { mutableStateOf(enabled) }
    // Not keyed, so the current angle carries over when enabled changes.
    val rotation = remember { Animatable(0f) }

    val trigger = rotationTrigger.value

    LaunchedEffect(trigger) {
        WiggleHolderEffect(rotation, scope, rotationTrigger)
    }

    Box(
        modifier = modifier.rotate(rotation.value)
    ) {
        content()
    }
}
