/*
 * Holds the declaration screen's state: the consent items with their checked flags, toast
 * visibility, and the scope, list state and context the screen uses. rememberDeclarationState
 * creates it once and recreates it only when the coroutine scope or list state changes.
 */
package app.future.sheets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

class DeclarationState(
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
    val context: Context
) {
    /**
     * Each pair is (checked, string resource id), and all four start unchecked. Every entry,
     * including the one with id -1, must be true for isAllAccepted.
     */
    val items = mutableStateOf(listOf(
        false to R.string.risk_item_1,
        false to R.string.risk_item_2,
        false to R.string.risk_item_3,
        false to -1
    ))

    val toastVisible = mutableStateOf(false)
    /**
     * Both flags recompute only when items changes, and each is true exactly when isAllAccepted
     * returns true.
     */
    val buttonEnabled: State<Boolean> = derivedStateOf { items.value.all { it.first } }
    val showContinue: State<Boolean> = derivedStateOf { items.value.all { it.first } }

    fun isAllAccepted() = items.value.all { it.first }
}

@Composable
fun rememberDeclarationState(): DeclarationState {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    return remember(coroutineScope, listState) { DeclarationState(coroutineScope, listState, context) }
}
