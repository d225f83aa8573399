/*
 * Draws the app's text field by handing the caller's text value and callbacks to BasicTextField,
 * which keeps no text of its own. Focus is held in remembered state. A remembered SelectionHandler
 * attached through onFocusChanged updates that state. Enabled, error and focus then pick each
 * colour target from the current theme. The animated colour State objects, the icons, the value
 * and the placeholder are passed to WeightedRowLayout, which builds the field's content.
 */
package ui.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.history.ui.SelectionHandler
import app.theme2.StyleLocal
import app.theme2.input

/**
 * The app's text field: a BasicTextField whose decoration is a Surface (with a shadow while focused
 * or in error) around WeightedRowLayout. Every colour animates between its targets.
 */
@Composable
fun TextField(
    placeHolder: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    secondaryBackground: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    // An omitted maxLines becomes 1 for a single-line field and Int.MAX_VALUE otherwise.
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    alignment: Alignment = Alignment.CenterStart,
    textAlign: TextAlign = TextAlign.Start,
    innerPadding: Float = 12f,
    focusRequester: FocusRequester = FocusRequester(),
) {
    // Remembered focus state of the field
    val focused = remember { mutableStateOf(false) }
    // All colour targets below come from this one read of the theme's current style.
    val colors = StyleLocal.localStyle.current.colors

    // Text colour depends only on enabled: brand primary when enabled, the disabled text colour
    // otherwise.
    val textColor = animateColorAsState(if (enabled) colors.brand.primary else colors.text.disabled, label = "text_color")
    // Stroke precedence is disabled, then error, then focus. A disabled field in error therefore
    // gets the disabled stroke, not the error colour.
    val strokeColor = animateColorAsState(
        when {
            !enabled -> colors.field.disabledStroke
            isError -> colors.state.error
            focused.value -> colors.state.focused
            else -> colors.field.stroke
        },
        label = "stroke_color"
    )
    // A disabled field takes a fixed transparent background, whatever secondaryBackground says.
    val backgroundColor = animateColorAsState(
        if (enabled) {
            if (secondaryBackground) colors.field.alternateBackground else colors.field.background
        } else Color.Transparent,
        label = "bg_color"
    )
    // Unlike the stroke, error is checked before disabled here. A disabled field in error shows
    // its supporting text in the error colour.
    val supportingTextColor = animateColorAsState(
        when {
            isError -> colors.state.error
            !enabled -> colors.text.disabled
            else -> colors.text.secondary
        },
        label = "extra_text_style"
    )
    // The label colour never looks at isError. A focused field gets brand primary even when it is
    // disabled, because focus is checked first.
    val labelColor = animateColorAsState(
        when {
            focused.value -> colors.brand.primary
            !enabled -> colors.text.disabled
            else -> colors.text.secondary
        },
        label = "extra_text_style"
    )
    // Icon colours also ignore isError. Disabled wins over focus, so a disabled field that still
    // holds focus shows the disabled icon colour.
    val iconColor = animateColorAsState(
        when {
            !enabled -> colors.icon.disabled()
            focused.value -> colors.icon.focused
            else -> colors.icon.idle
        },
        label = "icon_color"
    )

    // The animated text colour is read here, so the text style is rebuilt with the current
    // animated colour each time this code runs again. Weight is always bold, and alignment comes
    // from textAlign.
    val textStyle = StyleLocal.localStyle.current.typography.body.copy(
        color = textColor.value,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign
    )
    // The cursor uses the brand primary colour directly, so it does not follow the disabled or
    // animated text colour.
    val cursorBrush = SolidColor(colors.brand.primary)
    // The listener is built once around focused, so the same listener object is passed on every
    // pass.
    @Suppress("UNCHECKED_CAST")
    val onFocusChanged = remember { SelectionHandler(focused as MutableState<Any?>, 2) } as (FocusState) -> Unit
    // The caller's modifier comes first, then the focus requester, then the listener. A caller
    // holding focusRequester can move focus here, and the listener sees it.
    val modifierWithFocus = modifier.focusRequester(focusRequester).onFocusChanged(onFocusChanged)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifierWithFocus,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            // The shadow is 8dp while focused or in error, and 0 otherwise.
            val shadowElevation = if (!focused.value && !isError) 0f else 8f
            Surface(shape = StyleLocal.localStyle.current.shapes.input, shadowElevation = shadowElevation.dp) {
                // The colour State objects are passed without being read, so WeightedRowLayout can
                // read their current values itself. The value it returns is invoked at once with
                // no arguments, inside the Surface.
                WeightedRowLayout(
                    innerPadding.dp, backgroundColor, strokeColor, alignment, supportingTextColor, iconColor,
                    leadingIcon, value, placeHolder, textAlign, innerTextField, labelColor, trailingIcon
                )()
            }
        },
    )
}
