/*
 * Draws one row of the paged transaction list. It reads the item at the row index and derives a
 * credit flag, a success flag, an amount and separate date and time strings. It hands these to
 * TransactionItem together with a kind-0 HistoryItemClick. The success flag is set when status
 * equals SUCCESS in any letter case, and every row shows the same label.
 */
package feature.future.wallet

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import account.data.WalletTransactionData
import app.ui.transaction.TransactionComponents
import ui2.DateFormatter
import ui2.NumberUtils

class HistoryItemContent(
    private val items: LazyPagingItems<WalletTransactionData>,
    private val label: String,
    private val onCardClick: (WalletTransactionData) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p0: LazyItemScope, p1: Int) {
        run {
            // Reading items[p1] also marks this position as accessed for the paging list; the !!
            // throws for a null placeholder.
            val card = items[p1]!!
            val primaryLabel = label
            val isCredit = card.isDeposit
            val isSuccess = card.status.equals("SUCCESS", ignoreCase = true)
            val amt = NumberUtils.orZeroDouble(card.amount.toDoubleOrNull())
            val rawTime = card.createdAt
            // The same createdAt value is formatted twice: once as day, month and year, and once
            // as a 24-hour time with seconds.
            val formattedDate = DateFormatter.formatDate(rawTime, "dd MMM yyyy")
            val formattedTime = DateFormatter.formatDate(rawTime, "HH:mm:ss")
            val onClick = onCardClick
            // A new HistoryItemClick is built only when the index, the callback or the items
            // change; otherwise the stored one is reused.
            val onItemClick = remember(p1, onClick, items) { HistoryItemClick(onClick, p1, 0, items) } as () -> Unit
            TransactionComponents.TransactionItem(
                isCredit,
                isSuccess,
                amt,
                primaryLabel,
                formattedDate,
                formattedTime,
                onItemClick
            )
        }
    }
}
