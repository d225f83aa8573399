/*
 * Renders a bottom sheet that lists fee entries as expandable rows, each with an icon, title,
 * percentage and description, followed by one action button. showSheet places showItemList inside
 * ZBottomSheetNoBar and passes the caller's data, flags and callbacks through to it. showItemList
 * drops entries that have neither a percentage nor slabs, picks an icon by fee type, and shows a
 * slab table under rows that have slabs. Every row shares one remembered selected id: each row
 * compares it with its own id, and the same state object goes to RecalculateQuantity for that
 * row's sub-text.
 */
package app.sheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.showNavigationBar
import app.banner.ZBottomSheetNoBar
import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import app.dispatch3.RecalculateQuantity
import app.icon.Icon
import androidx.compose.material3.SheetState
import app.theme.NoRippleTheme

/**
 * Holds no state of its own; the selection state lives in composition through remember.
 */
object CurrencySheet {

    /**
     * Callers control whether the sheet is open through sheetState, and showItemList receives the
     * list content and remaining flags unchanged.
     */
    @Composable
    fun showSheet(
        sheetState: SheetState,
        data: List<FeeTdsData>,
        showHeader: Boolean,
        onClickHere: () -> Unit,
        isVisible: Boolean,
        isEnabled: Boolean,
        currency: String,
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit = {},
        onButtonClick: () -> Unit = {},
        variant: Int = 2,
    ) {
        ZBottomSheetNoBar(
            sheetState = sheetState,
            modifier = modifier,
            onDismiss = onButtonClick
        ) {
            showItemList(
                data = data,
                showHeader = showHeader,
                onClickHere = onClickHere,
                isVisible = isVisible,
                isEnabled = isEnabled,
                currency = currency,
                onBackClick = onDismiss,
            )
        }
    }

    /**
     * Can be used without the sheet; because scrollState defaults to a remembered state, a caller
     * may hoist it to read or restore the scroll position.
     */
    @Composable
    fun showItemList(
        data: List<FeeTdsData>,
        showHeader: Boolean,
        onClickHere: () -> Unit,
        isVisible: Boolean,
        isEnabled: Boolean,
        currency: String,
        modifier: Modifier = Modifier,
        onBackClick: () -> Unit = {},
        scrollState: ScrollState = rememberScrollState(),
    ) {
        // Id of the fee item that is currently selected; 0 when none is.
        val selectedId = remember { mutableLongStateOf(0L) }
        Column(
            modifier = modifier
                .scrollable(scrollState, Orientation.Vertical)
                .animateContentSize()
        ) {
            // showHeader only switches the navigation bar title between two string resources, and
            // isVisible decides whether the help action is shown there.
            val title = if (showHeader) stringResource(2131951858) else stringResource(2131951857)

            showNavigationBar(
                title = title,
                showHelp = isVisible,
                onBackClick = onBackClick
            )
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Skip fees that have neither a percentage nor any slabs.
                val newData = data.filter { !(it.percentage == 0.0 && it.feeSlabs.isEmpty()) }
                // Rows keep the order of data after filtering; for example, an entry with
                // percentage 0.0 and two slabs stays, while one with percentage 0.0 and no slabs
                // is dropped.
                newData.forEach { item ->
                    val icon = when (item.feeType) {
                        // Tds and Gst get their own icons, and any other fee type falls back to
                        // the generic charges icon.
                        FeeType.Tds -> R.drawable.ic_duotone_tds
                        FeeType.Gst -> R.drawable.ic_duotone_gst
                        else -> R.drawable.ic_duotone_charges
                    }
                    // NoRippleTheme is supplied as LocalRippleTheme for this row only, not for the
                    // navigation bar or the action button.
                    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                        // A row counts as selected when its id equals the shared selectedId; while
                        // that is still the initial 0, no row matches unless an entry has id 0.
                        ExpandableInfoSheet(
                            icon = Icon.Drawable(icon),
                            selectedId = item.id == selectedId.longValue,
                            title = item.title,
                            percentage = item.percentage,
                            description = item.description,
                            subText = remember(item) {
                                // Keyed on item, so the sub-text is rebuilt only when that entry
                                // changes, not on every recomposition, and it receives the shared
                                // selection state rather than a copy of its current value.
                                RecalculateQuantity(
                                    listData = item,
                                    selectedId = selectedId
                                )
                            },
                            hideExpandCollapseIcon = item.feeSlabs.isEmpty(),
                            onContent = {
                                if (item.feeSlabs.isNotEmpty()) {
                                    // Shown only for entries with slabs, matching the hidden
                                    // expand icon above; every table takes the caller's isEnabled
                                    // as its expanded flag, so all of them open or close together.
                                    SlabTable(
                                        currency = currency,
                                        slabs = item.feeSlabs,
                                        expanded = isEnabled
                                    )
                                }
                            }
                        )
                    }
                }
                // Sits below the last row inside the padded column and calls onClickHere when
                // pressed.
                ActionButton(onClick = onClickHere)
            }
        }
    }
}
