package app.beldenor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZBottomSheetNoBar
import app.ui.loader.ProgressLoader

/** A sheet with a spinner, shown while the BeldeNor status is changing; a swipe calls onDismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatusLoadingSheet(sheetState: SheetState, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    ZBottomSheetNoBar(sheetState = sheetState, modifier = modifier, onDismiss = onDismiss) {
        ProgressLoader(40, Modifier.padding(24.dp))
    }
}
