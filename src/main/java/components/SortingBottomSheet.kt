package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheet
import app.crypto.model.PackFilterData

/** "Sort by" sheet over the pack list; picking an option reports it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortingBottomSheet(
    sheetState: SheetState,
    sortingDialogItemSelected: PackFilterData.Filter?,
    sortingDialogItems: List<PackFilterData.Filter>,
    onAllPackSortingSelected: (PackFilterData.Filter) -> Unit,
    modifier: Modifier = Modifier
) {
    ZBottomSheet(sheetState = sheetState, modifier = modifier) {
        Text(stringResource(R.string.sort_by), modifier = Modifier.padding(16.dp))
        sortingDialogItems.forEach { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAllPackSortingSelected(item) }
                    .padding(horizontal = 16.dp)
            ) {
                RadioButton(selected = item == sortingDialogItemSelected, onClick = { onAllPackSortingSelected(item) })
                Text(item.title)
            }
        }
    }
}
