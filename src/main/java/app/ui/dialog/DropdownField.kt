/*
 * Draws a labelled selection field with a bottom sheet for picking its value, plus a loading
 * skeleton laid out the same way. DropdownField links the field and SingleSelectionSheet through
 * one SheetState and one CoroutineScope: a tap on the surface launches show, and both picking an
 * item and dismissing launch hide. The selection is not stored here; the caller owns `selected`,
 * updates it from onItemSelect, and the field recomposes from that value. DropdownFieldShimmer
 * reuses the same 4dp gap, 12dp padding, body style and medium shape.
 */
package app.ui.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ExpansionMode
import app.icons.AppIcons
import app.ui2.FilterItem
import ui.selection.SingleSelectionSheet
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.ui.util.emphasized
import app.theme2.StyleLocal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Labelled field showing the selected item; clicking it opens a single-selection sheet over [items].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : FilterItem> DropdownField(
    hint: String,
    placeholder: String,
    selected: T?,
    onItemSelect: (T) -> Unit,
    items: List<T>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // A null selection puts the field in hint mode: placeholder text, secondary text colour, plain
    // body style and subtle icon tint. Any non-null selection switches all four.
    val isHint = selected == null
    val textColor = if (isHint) StyleLocal.current.colors.secondaryText.base else StyleLocal.current.colors.primaryText.base
    // animateColorAsState fades between the two colours instead of jumping when the selection
    // changes between null and non-null.
    val textColorAnim by animateColorAsState(textColor, label = "text_color")
    val hintColor = if (isHint) StyleLocal.current.colors.icon.subtle else StyleLocal.current.colors.icon.strong
    val hintColorAnim by animateColorAsState(hintColor, label = "text_color")

    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start, modifier = modifier) {
        Text(
            text = hint,
            color = StyleLocal.current.colors.secondaryText.base,
            style = StyleLocal.current.typography.body
        )
        // show() suspends, so it runs in the passed scope. The surface is clickable whatever
        // `enabled` is, because that flag only goes to the sheet.
        Surface(
            onClick = { scope.launch { sheetState.show() } },
            shape = StyleLocal.current.shapes.medium,
            color = StyleLocal.current.colors.field.subtle,
            border = BorderStroke(1.dp, StyleLocal.current.colors.field.base)
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text the width left after the 20dp icon, so the icon stays
                // at the end. A long title is cut to one line with an ellipsis. When isHint is
                // false, selected is non-null, so the `?: ""` branch is never used.
                Text(
                    text = if (isHint) placeholder else selected?.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = textColorAnim,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (isHint) StyleLocal.current.typography.body else StyleLocal.current.typography.body.emphasized()
                )
                Icon(
                    AppIcons.Dropdown,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = hintColorAnim
                )
            }
        }
    }

    // The sheet is composed on every call, next to the Column; sheetState decides whether it
    // shows. On a pick, onItemSelect runs first and the hide is launched afterwards.
    SingleSelectionSheet(
        title = placeholder,
        items = items,
        selected = selected,
        sheetState = sheetState,
        onDismiss = { scope.launch { sheetState.hide() } },
        onItemSelect = {
            onItemSelect(it)
            scope.launch { sheetState.hide() }
        },
        itemTitle = { it.title },
        searchable = false,
        searchHint = stringResource(2131951841),
        emptyText = stringResource(2131952774),
        enabled = enabled,
        expansionMode = ExpansionMode.Forced,
        showDivider = false
    )
}

/**
 * Shimmer placeholder for loading state.
 */
@Composable
fun DropdownFieldShimmer(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), modifier = modifier) {
        // An empty Text in body style still takes one body line of height, so the skeleton's
        // height comes from the typography. This block spans 40% of the width.
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .shimmer(StyleLocal.current.shapes.small, shimmerState),
            style = StyleLocal.current.typography.body
        )
        // shimmer is applied before padding, so the shimmer fills the whole box, padding included,
        // just as the Surface's background does.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(StyleLocal.current.shapes.medium, shimmerState)
                .padding(12.dp)
        ) {
            Text(
                text = "",
                maxLines = 1,
                style = StyleLocal.current.typography.body
            )
        }
    }
}
