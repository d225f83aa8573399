/*
 * Shows text clamped to maxLines and, if it overflows, cuts it short with a tappable "show more"
 * label that expands it to all lines with a "show less" label. Each layout Text reports is stored
 * in state, which reruns an effect that picks between the full text and a truncated copy. That
 * copy is fed back into the Text, so layout and effect alternate until the state settles.
 */
package app.ui.amount

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.R
import app.theme.ThemeColors
import app.ui.util.EmptyContentStyle

@Composable
fun ExpandingText(
    text: String,
    maxLines: Int = 2,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    showLessText: String = stringResource(R.string.show_less),
    showMoreText: String = stringResource(R.string.show_more).lowercase(),
) {
    // True while expanded. Each tap flips it, and it decides both the line limit and which label
    // is appended.
    val showMore =
        remember {
            mutableStateOf(false)
        }
    // Only ever set to true, once truncation has happened. From then on it enables the click
    // handler and the "show more" label.
    val isClicked =
        remember {
            mutableStateOf(false)
        }
    val layoutResult =
        remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
    // The text actually rendered. It starts as the full text and is swapped for the truncated
    // copy.
    val notes =
        remember {
            mutableStateOf(text)
        }

    // Keyed on the stored layout, so it reruns after a new layout is stored.
    LaunchedEffect(layoutResult.value) {
        val textLayoutResult = layoutResult.value ?: return@LaunchedEffect

        when {
            // Expanded: the unbounded line limit can now fit the full text, so restore it.
            showMore.value -> notes.value = text

            textLayoutResult.hasVisualOverflow -> {
                // Cut at the end of the last visible line, leaving room for the "show more" label
                val lastCharIndex = textLayoutResult.getLineEnd(maxLines - 1)
                // Example: if line maxLines-1 ends at index 80, take 80 chars, drop 5 to leave 75,
                // then trim trailing spaces and periods. A cut shorter than 5 chars yields an
                // empty string.
                notes.value =
                    text
                        .substring(0, lastCharIndex)
                        .dropLast(5)
                        .trimEnd(' ', '.')
                isClicked.value = true
            }
        }
    }
    val linkColor = ThemeColors.paletteWrapper.current.brightBlue
    CompositionLocalProvider(
        LocalRippleTheme provides EmptyContentStyle,
    ) {
        Text(
            modifier =
            modifier
                .clickable(enabled = isClicked.value) { showMore.value = !showMore.value }
                .animateContentSize(),
            text =
            buildAnnotatedString {
                append(notes.value)
                when {
                    showMore.value ->
                        withStyle(SpanStyle(color = linkColor)) {
                            append(" $showLessText")
                        }

                    // Collapsed after truncation: this label is what the user taps to expand.
                    isClicked.value ->
                        withStyle(SpanStyle(color = linkColor)) {
                            append(" $showMoreText")
                        }
                }
            },
            color = color,
            maxLines = if (showMore.value) Int.MAX_VALUE else maxLines,
            style = textStyle,
            onTextLayout = { layoutResult.value = it },
        )
    }
}
