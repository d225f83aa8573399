/*
 * Compose building blocks for entering an amount and showing its fiat equivalent. AmountCard is
 * the entry point: it owns an error-and-focus styled card and places AmountTextField inside it. It
 * hears about focus changes through that field's callback and feeds them back into its own border
 * colour. Under the field it shows an optional error line, the labelled fiat value from
 * labeledValue (in exact mode only) and a percentage selector. When highlighted, it adds an
 * expandable showFiatEquivalent row. The exact versus approximate display mode, read from
 * LocalAmountMode, decides the labels, the "~" prefix and whether the equivalent row is clickable.
 */
package app.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.banner.HorizontalSpacer
import app.banner.VerticalSpacer
import components.ZCardBordered
import app.banner.ZDivider
import expandable.ExpandableSection
import app.util.formatAmount
import icons.AppIcons
import palette.LocalPalette
import app.ui.amount.PercentageSelector.PercentageRow as PercentageSelector
import app.settings.LocalDisplaySettings as LocalAmountMode
import app.settings.isExact
import app.theme.AppTheme
import app.theme2.StyleLocal
import app.ui.util.applyIf
import app.ui.util.bold
import app.ui.util.imageRequest
import app.ui.util.numeric as tabular

/**
 * Single-line, centered summary chip showing a title, an amount formatted by formatAmount, and a
 * subtitle, with an optional trailing arrow when showIcon is true.
 */
@Composable
fun showFiatEquivalent(
    title: String,
    fiatValue: Double,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
) {
    // Modifier order matters here: clip comes before clickable so the press ripple stays inside
    // the rounded shape, and padding is applied last so it only insets the content. The click
    // handler is attached only when showIcon is true, so onClick is never invoked for an icon-less
    // chip.
    val filteredModifier = modifier
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.medium)
        .applyIf(showIcon) { clickable(onClick = onClick) }
        .border(1.dp, AppTheme.colors.border.light, AppTheme.shapes.medium)
        .background(AppTheme.colors.background.card)
        .padding(8.dp)
    Box(
        modifier = filteredModifier,
        contentAlignment = Alignment.Center
    ) {
        // Max intrinsic width lets the row shrink to its content inside the centered Box, while
        // the weighted amount text absorbs any leftover width and ellipsizes first when space runs
        // out.
        Row(
            modifier = Modifier.width(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                color = AppTheme.colors.secondary.main,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
            HorizontalSpacer(8.dp)
            // Values are shown as approximate unless the amount mode is exact
            if (!LocalAmountMode.current.isExact) {
                Text(
                    text = "~",
                    color = AppTheme.colors.neutral.muted,
                    style = AppTheme.typography.caption
                )
                HorizontalSpacer(4.dp)
            }
            // Only the amount is weighted and ellipsized, so on narrow screens the title and
            // subtitle stay whole and the number is truncated instead.
            Text(
                text = formatAmount(fiatValue),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.highlight.active,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.amount.tabular()
            )
            HorizontalSpacer(4.dp)
            Text(
                text = subtitle,
                color = AppTheme.colors.secondary.main,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
            HorizontalSpacer(8.dp)
            if (showIcon) {
                Icon(
                    imageVector = AppIcons.Arrow,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(20.dp),
                    tint = AppTheme.colors.neutral.strong
                )
            }
        }
    }
}

/**
 * Numeric single-line input with a leading round icon, an overlaid placeholder and an animated
 * underline. The caller owns the text through value and onValueChange, and a FocusRequester can be
 * passed in to move focus programmatically.
 */
@Composable
fun AmountTextField(
    iconUrl: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
) {
    // Local focus flag drives the text colour and underline colour; the same change is also
    // forwarded to onFocusChanged so parents can track it.
    var isFocused by remember { mutableStateOf(false) }
    // Error takes precedence over focus: when isError is true the underline is the error colour
    // even while focused.
    val borderColor by animateColorAsState(
        targetValue = if (isError) {
            StyleLocal.localStyle.current.colors.highlight.error
        } else if (isFocused) {
            StyleLocal.localStyle.current.colors.highlight.active
        } else {
            StyleLocal.localStyle.current.colors.highlight.inactive
        },
        label = "stroke_color",
    )
    // The cursor is always placed at the end of the text
    val fieldValue = TextFieldValue(text = value, selection = TextRange(value.length))
    // Focused text uses the primary colour and unfocused text the secondary colour, both based on
    // the shared input style.
    val textStyle = if (isFocused) {
        StyleLocal.localStyle.current.typography.input.copy(color = StyleLocal.localStyle.current.colors.primary.main)
    } else {
        StyleLocal.localStyle.current.typography.input.copy(color = StyleLocal.localStyle.current.colors.secondary.main)
    }
    // Only the text is passed up through onValueChange; the selection is rebuilt at the end on
    // every recomposition, so a cursor moved by the user is reset after the next edit.
    BasicTextField(
        value = fieldValue,
        onValueChange = { onValueChange(it.text) },
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                isFocused = it.isFocused
                onFocusChanged(it.isFocused)
            },
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextFiled ->
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AsyncImage(
                        model = imageRequest(LocalContext.current, iconUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Brush.linearGradient(StyleLocal.localStyle.current.gradients.iconBackground))
                            .size(32.dp),
                    )
                    Box {
                        innerTextFiled()
                        // The placeholder is drawn in the same Box over the inner field and fades
                        // in whenever value is blank, which also covers whitespace-only input, and
                        // fades out on the first visible character.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = value.isBlank(),
                            enter = fadeIn(),
                            exit = fadeOut(),
                            label = "placeholder",
                        ) {
                            Text(
                                text = placeholder,
                                color = StyleLocal.localStyle.current.colors.secondary.main,
                                style = StyleLocal.localStyle.current.typography.input,
                            )
                        }
                    }
                }
                // The underline takes at least 150dp but stretches to the column's width, so it
                // follows the field when a long amount widens it.
                ZDivider(
                    Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minWidth = 150.dp)
                        .height(1.dp)
                        .background(borderColor)
                        .animateContentSize(),
                    color = borderColor,
                )
            }
        },
    )
}

/**
 * Card wrapping AmountTextField with a currency label, an error line, an exact-mode fiat value, a
 * percentage selector and an optional expandable equivalent row. The card and field focus state
 * stays internal, while isFocused is passed straight to the percentage selector and is separate
 * from it.
 */
@Composable
fun AmountCard(
    fiatIconUrl: String,
    amount: String,
    amountValue: Double,
    percentage: Double,
    onAmountUpdate: (String) -> Unit,
    onDone: () -> Unit,
    onBalanceClick: () -> Unit,
    onPercentageClick: (Double) -> Unit,
    isFocused: Boolean,
    fiatValue: Double,
    highlighted: Boolean,
    currency: String,
    modifier: Modifier = Modifier,
    error: String? = null,
    visible: Boolean = false,
    isExact: Boolean = LocalAmountMode.current.isExact,
) {
    // Plays the raw-resource Lottie composition for two iterations.
    animateLottieCompositionAsState(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131886090)).value,
        iterations = 2,
    )
    // Set only from AmountTextField's onFocusChanged callback; it drives the card border colour.
    var fieldFocused by remember { mutableStateOf(false) }
    // Border precedence: a non-blank error shows the error colour, otherwise focus shows the
    // active colour, otherwise the border is transparent. An empty or whitespace-only error string
    // counts as no error.
    val borderColor by animateColorAsState(
        targetValue = if (!error.isNullOrBlank()) {
            StyleLocal.localStyle.current.colors.highlight.error
        } else if (fieldFocused) {
            StyleLocal.localStyle.current.colors.highlight.active
        } else {
            Color.Transparent
        },
        label = "stroke_color",
    )
    // The label turns to the error colour under the same non-blank-error rule, and in every other
    // case stays secondary.
    val labelColor by animateColorAsState(
        targetValue = if (!error.isNullOrBlank()) {
            StyleLocal.localStyle.current.colors.highlight.error
        } else {
            StyleLocal.localStyle.current.colors.secondary.main
        },
        label = "label_color",
    )
    ZCardBordered(modifier, borderColor) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The label resource is chosen by isExact; by default that comes from
                // LocalAmountMode but a caller can override it.
                Text(
                    text = stringResource(if (isExact) 2131952203 else 2131952205),
                    color = labelColor,
                    style = StyleLocal.localStyle.current.typography.body,
                )
                Text(
                    text = currency,
                    color = StyleLocal.localStyle.current.colors.primary.main,
                    style = StyleLocal.localStyle.current.typography.body.bold(),
                )
            }
            VerticalSpacer(14.dp)
            AmountTextField(
                iconUrl = fiatIconUrl,
                value = amount,
                placeholder = "0.00",
                onValueChange = { onAmountUpdate(it) },
                onDone = onDone,
                onFocusChanged = { fieldFocused = it },
                modifier = Modifier.padding(bottom = 8.dp),
                isError = !error.isNullOrBlank(),
            )
            // Uses the same non-blank test as the border, so the error text and the red styling
            // always appear and disappear together.
            AnimatedVisibility(visible = !error.isNullOrBlank()) {
                Text(
                    text = error.orEmpty(),
                    color = StyleLocal.localStyle.current.colors.highlight.error,
                    style = StyleLocal.localStyle.current.typography.caption,
                )
            }
            // The labelled fiat value row is shown only in exact mode.
            if (isExact) {
                labeledValue(
                    value = fiatValue,
                    label = currency,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
            // Percentage is truncated to an Int for the selector (for example 33.7 becomes 33),
            // and a selected Int is widened back to Double before onPercentageClick, so fractional
            // percentages are not kept after a selection.
            PercentageSelector(
                isFocused,
                percentage.toInt(),
                { onPercentageClick(it.toDouble()) },
                Modifier.padding(top = 16.dp),
            )
            VerticalSpacer(12.dp)
            // The equivalent row needs both highlighted and visible: highlighted adds the section,
            // and visible controls whether ExpandableSection shows it.
            if (highlighted) {
                ExpandableSection(visible) {
                    // Shows amountValue rather than fiatValue, and the row is clickable, with an
                    // arrow, only in exact mode because showIcon follows isExact.
                    showFiatEquivalent(
                        title = stringResource(2131953003),
                        fiatValue = amountValue,
                        subtitle = currency,
                        onClick = onBalanceClick,
                        showIcon = isExact,
                    )
                }
            }
        }
    }
}

/**
 * Compact bordered row showing a resource label followed by a colon, the value formatted by
 * formatAmount, and a trailing label such as a currency code.
 */
@Composable
fun labeledValue(
    value: Double,
    label: String,
    modifier: Modifier = Modifier,
) {
    // Card background and border come from LocalPalette, while the text colours come from
    // StyleLocal, so this row can be restyled independently of its text.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .background(LocalPalette.current.cardBackground)
            .border(1.dp, LocalPalette.current.cardBorder, MaterialTheme.shapes.small)
            .padding(horizontal = 24.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The colon is appended in code, so it is added even if the resource string already ends
        // with punctuation.
        Text(
            text = stringResource(2131953003) + ":",
            color = StyleLocal.localStyle.current.colors.secondary.main,
            style = StyleLocal.localStyle.current.typography.body,
        )
        Text(
            text = formatAmount(value),
            color = StyleLocal.localStyle.current.colors.primary.main,
            style = StyleLocal.localStyle.current.typography.body,
        )
        Text(
            text = label,
            color = StyleLocal.localStyle.current.colors.secondary.main,
            style = StyleLocal.localStyle.current.typography.body,
        )
    }
}
