/*
 * Draws a themed text field on top of BasicTextField, wrapping the editable text in a row with an
 * optional leading icon, a hint and trailing action content. Focus is tracked locally through
 * onFocusChanged. That flag, together with enabled and isError, is passed to the InputFieldConfig,
 * whose tint, background, elevation and stroke list style the decoration. The hint is visible only
 * while the field is unfocused and the action content only while it is focused, and each animates
 * in and out. The caller fully controls the text: text is what is shown, and every edit goes back
 * through onValueChange.
 */
package ui.textfield

import app.theme2.input
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme.GradientColors
import app.theme2.StyleLocal

@Composable
internal fun InputField(
    hint: String,
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    contentPair: Pair<Icon, (() -> Unit)?>? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    onDone: () -> Unit = {},
    config: InputFieldConfig = createDefault(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // The local focus flag starts false and is written only by the onFocusChanged callback below.
    // Each change recomposes the field, so the config lookups and the hint and action visibility
    // follow it.
    var isFocussed by remember {
        mutableStateOf(false)
    }
    // These four config calls run on every recomposition, in a fixed order and unconditionally.
    // The animated lookups in DefaultInputFieldConfig need this so their animation state stays
    // tied to the same call sites.
    val iconTint = config.iconTint(enabled, isFocussed)
    val bgColor = config.backgroundColor(enabled)
    val strokeColors = config.strokeColors(enabled, isError, isFocussed)
    val shadow = config.shadowElevation(isFocussed)

    val textStyle = StyleLocal.localStyle.current.run {
        typography.input.copy(color = colors.text.input())
    }
    val cursorBrush = Brush.linearGradient(GradientColors.darkGradient)
    // The focusRequester is attached to the caller's modifier before onFocusChanged. A caller
    // holding the same FocusRequester can therefore move focus here, and isFocussed will update.
    val newModifier = modifier.focusRequester(focusRequester).onFocusChanged { isFocussed = it.isFocused }
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = newModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField: @Composable () -> Unit ->
            Row(
                modifier = Modifier
                    .clip(StyleLocal.localStyle.current.shapes.input)
                    .shadow(
                        shadow.value,
                        ambientColor = Color(0x57000000),
                        spotColor = Color(0x57000000)
                    )
                    .background(bgColor.value, StyleLocal.localStyle.current.shapes.input)
                    .border(1.dp, Brush.horizontalGradient(strokeColors), StyleLocal.localStyle.current.shapes.input)
                    .padding(PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when a pair is given. A null click handler still draws
                // the icon but disables clicking, because enabled is onIconClick != null.
                if (contentPair != null) {
                    val actual = contentPair.component1()
                    val onIconClick = contentPair.component2()
                    // The click lambda is remembered per contentPair, so it is rebuilt only when a
                    // different pair is passed. It reads the pair's handler at click time.
                    TintedIcon(
                        actual,
                        Modifier.clickable(
                            enabled = onIconClick != null,
                            onClick = remember(contentPair) { { contentPair.second?.invoke() } }
                        ),
                        20.dp,
                        null,
                        iconTint.value
                    )
                }
                // A weight with fill set to true lets this box take all the width left after the
                // icon and the action content, so only the text area stretches.
                Box(
                    modifier = Modifier.weight(1.0f, true),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The hint slides and fades over 300 ms each time focus changes. It shares
                    // this box with the text, so both are placed from the top-start corner and
                    // overlap.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = !isFocussed,
                        enter = slideInVertically(tween(300)) + fadeIn(tween(300)),
                        exit = slideOutVertically(tween(300)) + fadeOut(tween(300))
                    ) {
                        AnimatedLabel(
                            hint
                        )
                    }
                    // This is drawn after the hint, so the editable text is stacked above it.
                    innerTextField()
                }
                // This mirrors the hint's condition: outside transitions, either the hint or the
                // action content is shown, never both.
                AnimatedVisibility(visible = isFocussed) {
                    // Receives the same onValueChange and onDone as the field, plus the animated
                    // tint State itself rather than its current value.
                    AnimatedActionContent(
                        onValueChange,

                        onDone,
                        iconTint
                    )
                }
            }
        })
}
