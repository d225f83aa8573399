/*
 * Lets the user pick one pack filter from a list inside a bottom sheet, with a radio button for
 * each entry and an Apply button that reports the pick. ItemSelectSheet supplies only the sheet
 * state, title and modifier, and hands the list to ItemSelectList. ItemSelectList keeps a local
 * pending selection and calls onItemSelect only when Apply is pressed.
 */
package app.crypto.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.RadioButton
import app.banner.ZBottomSheetWithHeader
import app.banner.LabeledButton
import app.crypto.model.PackFilterData
import app.theme2.StyleLocal
import app.ui.util.withTitleTextStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemSelectSheet(
    sheetState: SheetState,
    selected: PackFilterData.Filter?,
    itemsList: List<PackFilterData.Filter>,
    onItemSelect: (PackFilterData.Filter) -> Unit,
    modifier: Modifier = Modifier,
) =
    ZBottomSheetWithHeader(
        sheetState = sheetState,
        title = stringResource(R.string.select),
        modifier = modifier,
        content = {
            ItemSelectList(selected, itemsList, onItemSelect)
        })

@Composable
fun ItemSelectList(
    selected: PackFilterData.Filter?,
    list: List<PackFilterData.Filter>,
    onItemSelect: (PackFilterData.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selected, so the pending pick resets to the parent's value whenever a different
    // selected is passed in, while taps before Apply stay local. Example: with selected null,
    // Apply stays disabled until a row or radio button is tapped.
    val selectedItem = remember(selected) { mutableStateOf(selected) }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        list.forEach {
            Row(
                modifier = Modifier.clickable { selectedItem.value = it },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Entries are matched by key, not by object equality, so the entry sharing the
                // pending key is shown in title style and primary colour. Two entries with the
                // same key would both look selected.
                Text(
                    text = it.title, modifier = Modifier.weight(1f),
                    style = if (it.key == selectedItem.value?.key) StyleLocal.localStyle.current.typography.body.withTitleTextStyle() else StyleLocal.localStyle.current.typography.body,
                    color = if (it.key == selectedItem.value?.key) StyleLocal.localStyle.current.colors.primary.color else StyleLocal.localStyle.current.colors.secondary.color,
                )
                RadioButton(
                    selected = it.key == selectedItem.value?.key,
                    onClick = { selectedItem.value = it },
                )
            }
        }
        // Pressing the enabled Apply button calls onItemSelect once with the pending filter.
        // Nothing in this code closes the sheet.
        LabeledButton(stringResource(R.string.apply).uppercase(),
            enabled = selectedItem.value != null,
            fullWidth = true,
            onClick = {
                selectedItem.value?.let { onItemSelect(it) }
            })
    }
}
