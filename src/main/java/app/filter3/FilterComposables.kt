/*
 * Renders the active transaction filters as a horizontal row of removable chips, with a divider
 * below, that animates in and out. Each chip's click builds a new TransactionFilters without that
 * one filter and passes it up through the callback. This code never changes the filters itself;
 * the caller stores the new value and recomposes. TypeFilterSection decides whether anything shows
 * and wraps DateFilterRow.
 */
package app.filter3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.HorizontalSide
import app.banner.LabeledIconButton
import app.banner.TabSize
import app.banner.ButtonSize
import app.banner.TextIconButton
import app.icon.ColorPalette
import app.icon.toIcon
import app.theme2.StyleLocal
import app.transaction.filter.TransactionFilters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FilterComposables {

    @Composable
    fun DateFilterRow(
        selected: TransactionFilters,
        onRemove: (TransactionFilters) -> Unit,
        modifier: Modifier = Modifier,
        format: SimpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
    ) {
        // Counts one chip per pack and per type, plus one for a custom date range; for example, 3
        // packs, 2 types and a non-default range give 6.
        val tabCount = selected.packs.size + selected.type.size + if (selected.dateRange.isDefault) 0 else 1

        // Negative or zero when five or fewer chips exist; with the 6 above this is 1. Every chip
        // is still rendered; this only drives the counter chip.
        val extraCount = tabCount - 5

        LazyRow(
            modifier = modifier.fillMaxWidth().animateContentSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        ) {
            // Removal copies the list and removes the first equal element, so the current selected
            // value is not altered and duplicates lose one entry per click.
            items(selected.packs) { pack ->
                TextIconButton(
                    text = pack.label,
                    icon = ColorPalette.Remove.toIcon(),
                    onClick = {
                        onRemove(selected.copy(packs = selected.packs.toMutableList().apply { remove(pack) }))
                    }
                )
            }

            // Same copy-and-remove pattern as packs, applied to the type list.
            items(selected.type) { status ->
                TextIconButton(
                    text = status.label,
                    icon = ColorPalette.Remove.toIcon(),
                    onClick = {
                        onRemove(selected.copy(type = selected.type.toMutableList().apply { remove(status) }))
                    }
                )
            }
            if (!selected.dateRange.isDefault) {
                item {
                    // Both ends are treated as epoch milliseconds and formatted with the same
                    // pattern, which by default gives day, short month and two-digit year in the
                    // default locale.
                    val dateText =
                        "${format.format(Date(selected.dateRange.from))} - ${format.format(Date(selected.dateRange.to))}"
                    TextIconButton(
                        text = dateText,
                        icon = ColorPalette.Remove.toIcon(),
                        onClick = {
                            onRemove(
                                selected.copy(
                                    dateRange = TransactionFilters.DEFAULT_VALUE.dateRange
                                )
                            )
                        }
                    )
                }
            }

            // Counter chip for filters beyond the first five
            if (extraCount > 0) {
                // This chip has no click handler passed and shows the icon on the left, unlike the
                // removable chips.
                item {
                    TextIconButton(
                        text = stringResource(2131953015, extraCount),
                        icon = ColorPalette.Overflow.toIcon(),
                        side = HorizontalSide.Left
                    )
                }
            }

            // Always the last item; it replaces the whole filter with DEFAULT_VALUE, clearing
            // packs, types and date range in one step.
            item {
                LabeledIconButton(
                    text = stringResource(2131951915),
                    onClick = {
                        onRemove(
                            TransactionFilters.DEFAULT_VALUE
                        )
                    },
                    size = ButtonSize.Small
                )
            }
        }
    }

    @Composable
    fun TypeFilterSection(
        visible: Boolean,
        selectedItem: TransactionFilters,
        onFilterChange: (TransactionFilters) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Hidden when the caller passes visible = false, or when no filter is active: a default
        // date range with empty pack and type lists. This keeps the row from ever showing only the
        // clear button.
        val shouldShow =
            visible && !(selectedItem.dateRange.isDefault && selectedItem.packs.isEmpty() && selectedItem.type.isEmpty())
        AnimatedVisibility(
            visible = shouldShow,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(modifier) {
                // Shadows the parameter: the caller's modifier goes to the Column, and only
                // vertical padding goes to the row.
                val modifier = Modifier.padding(vertical = 12.dp)
                DateFilterRow(selectedItem, onFilterChange, modifier = modifier)
                // The divider colour is read from the current theme each composition, then drawn
                // as a full-width 1dp box.
                val color = StyleLocal.current.colors.divider.color()
                ColorBox.draw(Modifier.fillMaxWidth().height(1.dp), color)
            }

        }
    }
}
