/*
 * Captures every argument of ZStepperSlider so the slider can be passed around as a composable
 * value and redrawn unchanged on each invocation.
 */
package app.leverage.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-invokes ZStepperSlider with the captured arguments.
 */
internal class SliderUpdateLambda(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val steps: Int,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The enabled flag is passed as isEnabled, and mode is passed through as step.
        ZStepperSlider(
            value = value,
            onValueChange = onValueChange,
            steps = steps,
            valueRange = valueRange,
            isEnabled = enabled,
            modifier = modifier,
            step = mode
        )
    }
}
