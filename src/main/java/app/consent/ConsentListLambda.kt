/*
 * Invoking the object composes ConsentList with exactly the list, callbacks, layout values and
 * scroll state it was built with, so it must be called from composable code.
 */
package app.consent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds every argument of one ConsentList call so the call can be repeated.
 */
class ConsentListLambda(
    val consentList: List<Pair<Boolean, Int>>,
    val onCheckChange: (Int, Boolean) -> Unit,
    val onTextClick: (String) -> Unit,
    val modifier: Modifier,
    val budget: Float,
    val contentPadding: PaddingValues,
    val listState: LazyListState,
    val changed: Int,
    val default: Int,
) {
    @Composable
    operator fun invoke() {
        // The same listState object is passed on, so the list keeps the scroll position held by
        // whoever built this.
        ConsentList(consentList, onCheckChange, onTextClick, modifier, budget, contentPadding, listState)
    }
}
