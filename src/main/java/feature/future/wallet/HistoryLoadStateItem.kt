package feature.future.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ui.content.ButtonRow
import account.data.WalletTransactionData
import app.logging.CloseCallback

class HistoryLoadStateItem(
    private val isError: Boolean,
    private val items: LazyPagingItems<WalletTransactionData>,
    private val onRetry: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p0: LazyItemScope, p1: Composer, p2: Int) {
        var parameters = p2
        if ((parameters and 6) == 0) {
            parameters = parameters or (if (p1.changed(p0)) 4 else 2)
        }
        // 19 is 16+2+1. The body is skipped only when 16 and 2 are set, 1 is clear and p1.skipping is
        // true.
        if ((parameters and 19) == 18 && p1.skipping) {
            p1.skipToGroupEnd()
        } else if (!isError) {
            p1.startReplaceableGroup(-683107014)
            ButtonRow.LoadingItem(0, 2, p1, CloseCallback.fillWidth(p0), false)
            p1.endReplaceableGroup()
        } else {
            p1.startReplaceableGroup(-682936545)
            // Throws ClassCastException unless items.loadState.refresh is a LoadState.Error, so isError must
            // match that state.
            val loadStateMessage = (items.loadState.refresh as LoadState.Error)
                .error
                .message
            // A null error message is shown as an empty string.
            ButtonRow.ErrorItem(
                0,
                0,
                24,
                p1,
                CloseCallback.fillWidth(p0),
                loadStateMessage ?: "",
                onRetry,
                false
            )
            p1.endReplaceableGroup()
        }
    }
}
