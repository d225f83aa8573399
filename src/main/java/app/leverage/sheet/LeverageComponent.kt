/*
 * Builds two Compose inputs for a leverage value: a text field with a currency suffix and a
 * stepper, and a stepped slider with multiplier labels underneath. The text field holds no text of
 * its own. It passes each edit out through onLeverageChange and shows whatever leverage string the
 * caller sends back. The slider keeps a local thumb position that resets whenever the caller
 * supplies a new value. It reports that position through onValueChange once it has stayed still
 * for 100 ms.
 */
package app.leverage.sheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ui.textfield.placeholderTextField
import app.ui.common.stepperRow
import app.theme2.StyleLocal

/**
 * The caller owns the text, so each edit must come back as leverage or the field will not change.
 * A non-null label is shown as helper text and also puts the field into its error state.
 */
@Composable
fun LeverageComponent(
    leverage: String,
    onLeverageChange: (String) -> Unit,
    currency: String,
    incrementButton: Pair<String, () -> Unit>,
    decrementButton: Pair<String, () -> Unit>,
    placeholder: String,
    label: String?,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Attached to the text field so that the Next keyboard action can release focus from it.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    var textFieldHeight by remember { mutableStateOf(0.dp) }

    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textFieldHeight = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            val labelText = stringResource(2131951709)
            // Keeps the cursor at the end of the entered leverage
            val leverageField = TextFieldValue(leverage, TextRange(leverage.length, leverage.length))

            // Only the text of each edit is passed on. The selection the field shows therefore
            // comes solely from leverageField, which is pinned to the end; for example, "12" gets
            // TextRange(2, 2). Pressing Next hides the soft keyboard and frees focus instead of
            // moving on to another field.
            placeholderTextField(
                placeHolder = placeholder,
                value = leverageField,
                onValueChange = { onLeverageChange(it.text) },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                label = labelText,
                helperText = label,
                isError = label != null,
                enabled = true,
                singleLine = true,
                trailingContent = {
                    Text(text = currency)
                },
                trailingIcon = {
                    stepperRow(
                        incrementButton = incrementButton,
                        decrementButton = decrementButton,
                        modifier = Modifier.padding(start = 16.dp),
                        enabled = isEnabled
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                })
            )
        }
    }
}

/**
 * The default steps is the count of interior stops that Slider expects. A range of 1f..20f with
 * step 1 gives 19 / 1 - 1 = 18, so the thumb snaps to the 20 whole values from 1 to 20.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZStepperSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    step: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    steps: Int = ((valueRange.endInclusive - valueRange.start) / step).toInt() - 1
) {
    // Labels shown under the slider
    val sliderLabels =
        if (valueRange.endInclusive.toInt() <= 6) {
            // For ranges ending at 6 or below, there is one label per whole number from 1. For
            // example, an end of 5 gives 1x through 5x. The start of the range is not used for the
            // labels.
            ArrayList<String>().apply {
                for (i in 1..valueRange.endInclusive.toInt()) add("$i" + "x")
            }
        } else {
            // Larger ranges get 1x plus five labels spaced by integer division. For example, an
            // end of 20 gives a step of 4 and the labels 1x, 4x, 8x, 12x, 16x, 20x.
            val leverageStep = valueRange.endInclusive.toInt() / 5
            ArrayList<String>().apply {
                add("1x")
                for (i in 1..5) add("${i * leverageStep}x")
            }
        }

    val haptic = LocalHapticFeedback.current
    // Keyed on value, so a new value from the caller replaces the local position, while a drag
    // changes only this local state.
    var sliderPosition by remember(value) { mutableFloatStateOf(value) }

    // Reports the position only after it has settled for a short while
    LaunchedEffect(sliderPosition) {
        // Each change of sliderPosition cancels the pending effect and starts a new one, so during
        // a drag the caller hears nothing until the thumb has held still for 100 ms. The effect
        // also runs on entry and after each reset from value, which reports the same number back.
        delay(100)
        onValueChange(sliderPosition)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // Turns off the Material 3 minimum touch-size enforcement, so no extra space is added
        // around the slider.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Haptic feedback fires on every raw position change, before the 100 ms settle delay.
            Slider(
                value = sliderPosition,
                onValueChange = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    sliderPosition = it
                },
                enabled = isEnabled,
                steps = steps,
                thumb = {
                    SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                },
                track = { sliderState ->
                    SliderDefaults.Track(sliderState = sliderState)
                },
                valueRange = valueRange
            )
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                sliderLabels.forEachIndexed { index, label ->
                    val (textAlign, paddingValues) = when (index) {
                        0 -> TextAlign.Start to PaddingValues(start = 10.dp)
                        sliderLabels.lastIndex -> TextAlign.End to PaddingValues(end = 10.dp)
                        1 -> TextAlign.Start to PaddingValues()
                        sliderLabels.lastIndex - 1 -> TextAlign.End to PaddingValues()
                        else -> TextAlign.Center to PaddingValues()
                    }
                    // Style and color are read from the app's StyleLocal composition local for
                    // each label.
                    val textStyle = StyleLocal.localStyle.current.typography.caption
                    val textColor = StyleLocal.localStyle.current.colors.text.secondary
                    Text(
                        text = label,
                        modifier = Modifier.padding(paddingValues),
                        color = textColor,
                        textAlign = textAlign,
                        style = textStyle
                    )
                }
            }
        }
    }
}
