package app.transaction.filter

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched in the filter state's scope that shows the filter sheet, as ShowSheetAction
 * does. completion is the continuation of the compiled form; a new launch passes null.
 */
class ShowSheetBlock(private val state: TransactionFilterState, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShowSheetAction(state)()
    }
}
