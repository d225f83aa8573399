/*
 * Builds form text fields with an optional label row above, a row holding the field and optional
 * trailing content, and an animated row of helper and action text below. placeholderTextField
 * reads colors, gradients and typography from StyleLocal, follows the field's focus through its
 * interaction source, and passes the remaining options on to TextField. hintTextField wraps it for
 * callers that hold a plain String. It keeps its own TextFieldValue so the cursor and composition
 * persist, puts the caller's text into that value on each recomposition, and reports only edits
 * that change the text.
 */
package ui.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import gradients.solidGradientColors

/**
 * Text field with an optional label row above it and helper and action texts
 * that are animated in below it.
 */
@Composable
fun placeholderTextField(
    placeHolder: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    helperText: String? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    autoFocus: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    labelTrailingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    alignment: Alignment = Alignment.CenterStart,
    textAlign: TextAlign = TextAlign.Start,
    cornerRadius: Dp = 12.dp,
    focusRequester: FocusRequester = FocusRequester(),
) {
    val style = StyleLocal.current
    // Focus is kept in its own state and written only from the SideEffect below, so label color
    // and weight trail focusedNow by one recomposition.
    val isFocused = remember { mutableStateOf(false) }
    // The field reports its focus through interactionSource; isFocused follows it.
    val focusedNow by interactionSource.collectIsFocusedAsState()
    SideEffect { isFocused.value = focusedNow }
    // Focus takes priority over error: a focused field in error shows the primary color, and the
    // error color appears only once focus leaves. An unfocused field with no error shows neutral.
    val labelColor by animateColorAsState(
        targetValue = if (isFocused.value) {
            style.colors.primary.text
        } else if (isError) {
            style.colors.error.text
        } else {
            style.colors.neutral.text
        },
        label = ""
    )
    // Helper text follows only isError, not focus, and animates between the error and neutral text
    // colors.
    val helperColor by animateColorAsState(
        targetValue = if (isError) style.colors.error.text else style.colors.neutral.text,
        label = ""
    )
    // Action text is drawn with a gradient brush, so even the disabled state needs a list of
    // colors; that list comes from solidGradientColors applied to the neutral base color.
    val actionColors: List<Color> = if (enabled) {
        style.gradient.primary
    } else {
        solidGradientColors(style.colors.neutral.base)
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The label row appears when the label has text or label trailing content is given. With
        // neither, no row is composed and the Column adds no 4dp gap for it.
        if (!label.isNullOrEmpty() || labelTrailingContent != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween keeps the label at the start and the trailing content at the far
                // end of the full-width row.
                if (label != null) {
                    Text(
                        text = label,
                        color = labelColor,
                        style = style.typography.label.copy(
                            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
                labelTrailingContent?.invoke()
            }
        }
        Row {
            // The caller's modifier is applied to the inner field, not to the Column, and
            // cornerRadius is passed as its raw Float dp value. The arguments are positional, so
            // their order must match TextField's parameter list.
            TextField(
                placeHolder,
                value,
                onValueChange,
                modifier,
                autoFocus,
                isError,
                enabled,
                readOnly,
                leadingIcon,
                trailingIcon,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                visualTransformation,
                onTextLayout,
                interactionSource,
                alignment,
                textAlign,
                cornerRadius.value,
                focusRequester,
            )
            // Trailing content sits after the field in the same Row.
            trailingContent?.invoke()
        }

        // The outer visibility wraps the whole row, so the row collapses only when both texts are
        // null or blank. The inner visibilities then show or hide each text on its own.
        AnimatedVisibility(
            visible = !helperText.isNullOrBlank() || !actionText.isNullOrBlank()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Weights of 2 and 1 split the row width, giving the helper two thirds and the
                // action one third when both are shown. Helper text fades in and out.
                AnimatedVisibility(
                    visible = !helperText.isNullOrBlank(),
                    modifier = Modifier.weight(2f, true),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Text(
                        text = helperText.orEmpty(),
                        color = helperColor
                    )
                }
                // Unlike the helper, the action text uses AnimatedVisibility's default enter and
                // exit transitions.
                AnimatedVisibility(
                    visible = !actionText.isNullOrBlank(),
                    modifier = Modifier.weight(1f, true)
                ) {
                    Text(
                        text = actionText.orEmpty(),
                        modifier = Modifier.clickable(enabled = onActionClick != null) {
                            onActionClick?.invoke()
                        },
                        style = TextStyle(brush = Brush.horizontalGradient(actionColors))
                    )
                }
            }
        }
    }
}

/**
 * Text field for a plain [String] value that keeps its own [TextFieldValue] state,
 * so selection and composition survive while the text comes from the caller.
 */
@Composable
fun hintTextField(
    hint: String,
    placeHolder: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    helperText: String? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    autoFocus: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    labelTrailingContent: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    alignment: Alignment = Alignment.CenterStart,
    textAlign: TextAlign = TextAlign.Start,
    cornerRadius: Dp = 12.dp,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = FocusRequester(),
) {
    // The state is created once from the first value. Later values reach it only through the copy
    // below and the SideEffect.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(text = value))
    }
    // Each recomposition takes selection and composition from the stored state and text from the
    // caller. TextFieldValue clamps the selection to the new text, so a stored "hello" with the
    // cursor at 5 and a caller value of "hi" gives a cursor at 2.
    val textFieldValue = textFieldValueState.value.copy(text = value)
    // Writes a clamped selection or composition back so the stored state matches what is shown.
    // The comparison skips the write when nothing differs, which avoids a state write on every
    // recomposition.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValue
        }
    }
    // Keyed on value, so it resets to the caller's text whenever that text changes.
    val lastTextValue = remember(value) {
        mutableStateOf(value)
    }
    // The hint becomes the label shown above the field, and trailingContent is passed as null.
    placeholderTextField(
        placeHolder,
        textFieldValue,
        { newValue ->
            textFieldValueState.value = newValue
            // Only text changes reach onValueChange; cursor moves and selection changes update the
            // stored state alone. Repeated callbacks with the same text before the caller
            // recomposes notify the caller once.
            val textChanged = lastTextValue.value != newValue.text
            lastTextValue.value = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        },
        modifier, hint, helperText, actionText,
        onActionClick, isError, enabled, readOnly, autoFocus,
        leadingIcon, trailingIcon, labelTrailingContent, null,
        keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
        visualTransformation, alignment = alignment, textAlign = textAlign,
        cornerRadius = cornerRadius
    )
}
