/*
 * Holds the start and end slide values, a spec that defaults to linear easing, and an observable
 * offset that starts at initialOffset.
 */
package animation.slide

import androidx.compose.runtime.mutableFloatStateOf

class SlideAnimationState(
    val startState: StartSlideValue,
    val endState: EndSlideValue,
    initialOffset: Float = 0f,
    val spec: SlideSpecState = DefaultSlideSpecState(true, AnimationSpecState.linearEasing)
) {
    val offsetState = mutableFloatStateOf(initialOffset)
}
