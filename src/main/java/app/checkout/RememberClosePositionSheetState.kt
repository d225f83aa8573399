/*
 * Creates and remembers a ClosePositionSheetState bound to this composition's coroutine scope and
 * a modal sheet that skips the partially expanded step.
 */
package app.checkout

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import ui2.LocalUserConfig

@Composable
fun rememberClosePositionSheetState(
): ClosePositionSheetState {
    val coroutineScope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val currency = LocalUserConfig.current.currency
    // currency is used only as a key: when it changes, a new state object replaces the old one,
    // resetting every field to its default.
    return remember(coroutineScope, modalSheetState, currency) {
        ClosePositionSheetState(
            sheetState = modalSheetState,
            coroutineScope = coroutineScope
        )
    }
}
