package calsaren

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import coachmark.CoachMarkBottomSheet
import coachmark.CoachMarkItem

/** The coach mark sheet under the name its callers use; skipping dismisses it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemsBottomSheet(
    items: List<CoachMarkItem>,
    onDone: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) = CoachMarkBottomSheet(items, onDone, onDismiss, sheetState, onDismiss)
