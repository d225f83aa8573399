package ui.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ExpansionMode
import app.banner.ZBottomSheetNoBar
import app.banner.showNavigationBar
import app.theme2.StyleLocal
import app.ui2.CheckboxRow
import app.ui2.FilterItem
import app.ui2.SearchTextField

/**
 * Single selection over [items]: a tap reports the item through onItemSelect at once (there is no
 * apply step). The selected row is the one whose uniqueId matches [selected]. With [searchable], a
 * search field filters the rows by [itemTitle]; [emptyText] shows when no row is left. [enabled]
 * turns on the back arrow of the title bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : FilterItem> SingleSelectionSheet(
    title: String,
    items: List<T>,
    selected: T?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onItemSelect: (T) -> Unit,
    itemTitle: (T) -> String,
    searchable: Boolean,
    searchHint: String,
    emptyText: String,
    enabled: Boolean,
    expansionMode: ExpansionMode,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    var query by remember { mutableStateOf("") }
    val shown = if (searchable && query.isNotBlank()) items.filter { itemTitle(it).contains(query, ignoreCase = true) } else items
    ZBottomSheetNoBar(sheetState = sheetState, modifier = modifier, onDismiss = onDismiss, expansionMode = expansionMode) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            showNavigationBar(title, backEnabled = enabled, onBackClick = onDismiss)
            if (searchable) {
                SearchTextField(query, { query = it }, Modifier.padding(horizontal = 16.dp), placeholder = searchHint)
            }
            if (shown.isEmpty()) {
                Text(
                    text = emptyText,
                    modifier = Modifier.padding(16.dp),
                    color = StyleLocal.current.colors.secondary.value,
                    style = StyleLocal.current.typography.body
                )
            } else {
                LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.5f).padding(horizontal = 16.dp)) {
                    items(shown, key = { it.uniqueId }) { item ->
                        CheckboxRow(itemTitle(item), item.uniqueId == selected?.uniqueId, { onItemSelect(item) })
                        if (showDivider) HorizontalDivider()
                    }
                }
            }
        }
    }
}
