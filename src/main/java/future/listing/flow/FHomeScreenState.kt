package future.listing.flow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** The futures listing screen's remembered scope, sheet states and list state. */
@OptIn(ExperimentalMaterial3Api::class)
class FHomeScreenState(
    val scope: CoroutineScope,
    val firstSheetState: SheetState,
    val listState: LazyListState,
    val secondSheetState: SheetState,
)
