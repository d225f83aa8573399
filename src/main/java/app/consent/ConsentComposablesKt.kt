/*
 * Renders a scrollable list of consent entries as bordered, clickable surfaces in the theme's
 * secondary surface color and medium shape. ConsentList reads each entry as a pair of checked
 * state and label resource and picks one of two row kinds for it. Both row kinds report changes
 * through onCheckChange together with the entry's list index. The caller owns every checked state,
 * so a row only changes once updated pairs are passed back in.
 */
package app.consent

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.banner.Checkbox
import app.buysell.ComposeLambda
import app.future.sheets.TermsAgreementText
import app.theme2.StyleLocal
import app.ui.util.withLabelTextStyle

@Composable
fun ConsentToggleRow(checked: Boolean, @StringRes labelRes: Int, onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val surfaceColor = StyleLocal.localStyle.current.colors.surface.secondary
    val surfaceShape = StyleLocal.localStyle.current.shape.medium
    // Keying remember on checked and onToggle rebuilds the surface's click handler whenever either
    // changes, so it never keeps an old checked value.
    val onClick = remember(checked, onToggle) { ToggleCheckAction(0, onToggle, checked) }
    // The border uses the same secondary color as the fill. The inner content comes from
    // ConsentCheckboxContent, built from the same label, callback and state and invoked at once.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = surfaceShape,
        color = surfaceColor,
        border = BorderStroke(1.dp, StyleLocal.localStyle.current.colors.surface.secondary),
        content = {
            ConsentCheckboxContent(labelRes, onToggle, checked)()
        }
    )
}

/**
 * Unlike ConsentToggleRow, this row lays out its own checkbox next to annotated terms text. The
 * surface and the checkbox both report through onCheckChange.
 */
@Composable
fun ConsentCheckboxRow(
    checked: Boolean,
    termsText: AnnotatedString,
    onCheckChange: (Boolean) -> Unit,
    onTextClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val surfaceColor = StyleLocal.localStyle.current.colors.surface.secondary
    val surfaceShape = StyleLocal.localStyle.current.shape.medium
    val onClick = remember(checked, onCheckChange) { ToggleCheckedAction(onCheckChange, checked) }
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = surfaceShape,
        color = surfaceColor,
        border = BorderStroke(1.dp, StyleLocal.localStyle.current.colors.surface.secondary),
        content = {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox passes its new value straight to onCheckChange, separately from the
                // surface's remembered click handler.
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckChange,
                    modifier = Modifier.padding(top = 4.dp)
                )
                // The label style starts from body typography, with its color replaced by the
                // primary content color.
                val textStyle = withLabelTextStyle(StyleLocal.localStyle.current.typography.body)
                    .copy(color = StyleLocal.localStyle.current.colors.content.primary)
                // ClickableText passes the clicked character offset to onClick. That handler is
                // built from termsText and onTextClick and is rebuilt when either changes.
                ClickableText(
                    text = termsText,
                    style = textStyle,
                    onClick = remember(termsText, onTextClick) { ComposeLambda(4, termsText, onTextClick) as (Int) -> Unit }
                )
            }
        }
    )
}

/**
 * By default, state is remembered here so the scroll position survives recomposition.
 * contentPadding defaults to empty padding.
 */
@Composable
fun ConsentList(
    consentList: List<Pair<Boolean, Int>>,
    onCheckChange: (Int, Boolean) -> Unit,
    onTextClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Float = 12f,
    contentPadding: PaddingValues = PaddingValues(),
    state: LazyListState = rememberLazyListState()
) {
    // The spacing value is converted to dp and placed only between items, for example 12f gives
    // 12.dp gaps.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        content = {
            itemsIndexed(consentList) { index, item ->
                val checked = item.first
                // Outside the sentinel case, the second value is used as a string resource id.
                val labelRes = item.second
                // A label of -1 marks the terms entry, which shows the clickable agreement text
                if (labelRes != -1) {
                    // Capturing index lets the caller tell which entry was toggled, for example
                    // the third entry reports onCheckChange(2, true).
                    ConsentToggleRow(
                        checked = checked,
                        labelRes = labelRes,
                        onToggle = { isChecked -> onCheckChange(index, isChecked) }
                    )
                } else {
                    // Every sentinel entry shows the same fixed terms text whatever its position,
                    // and onTextClick is passed through unchanged.
                    ConsentCheckboxRow(
                        checked = checked,
                        termsText = TermsAgreementText.TermsText,
                        onCheckChange = { isChecked -> onCheckChange(index, isChecked) },
                        onTextClick = onTextClick
                    )
                }
            }
        },
    )
}
