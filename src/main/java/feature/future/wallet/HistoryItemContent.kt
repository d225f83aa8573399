package feature.future.wallet

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import account.data.WalletTransactionData
import future.formatTimeHms
import app.ui.transaction.TransactionComponents
import ui2.DateFormatter
import ui2.NumberUtils

class HistoryItemContent(
    private val items: LazyPagingItems<WalletTransactionData>,
    private val label: String,
    private val onCardClick: (WalletTransactionData) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p0: LazyItemScope, p1: Int, p2: Composer, p3: Int) {
        var parameters = p3
        // If p1's flags are unset, 32 is added when p2.changed(p1) is true, else 16.
        if ((parameters and 48) == 0) {
            parameters = parameters or (if (p2.changed(p1)) 32 else 16)
        }
        // 145 is 128+16+1. The body is skipped only when 16 and 128 are set, 1 is clear and p2.skipping
        // is true.
        if ((parameters and 145) == 144 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val card = items[p1]!!
            val primaryLabel = label
            val isCredit = card.isCredit
            // The comparison ignores case, so "success" also counts.
            val isSuccess = card.status.equals("SUCCESS", ignoreCase = true)
            // A non-numeric amount becomes null before orZeroDouble.
            val amt = NumberUtils.orZeroDouble(card.amount.toDoubleOrNull())
            val rawTime = card.createdAt
            val formattedDate = DateFormatter.formatDate(rawTime, "dd MMM yyyy")
            val formattedTime = formatTimeHms(rawTime)
            p2.startReplaceableGroup(44278038)
            val onClick = onCardClick
            val flag = ((parameters and 112) == 32) or (p2.changed(onClick) or p2.changedInstance(items))
            var nextValue = p2.rememberedValue()
            // A new HistoryItemClick is built and stored only when flag is set or x() returns
            // Composer.Empty. Otherwise the stored one is reused.
            if (flag || nextValue === Composer.Empty) {
                nextValue = HistoryItemClick(onClick, p1, 0, items)
                p2.updateRememberedValue(nextValue)
            }
            val onItemClick = nextValue as () -> Unit
            p2.endReplaceableGroup()
            TransactionComponents.TransactionItem(
                isCredit,
                isSuccess,
                amt,
                primaryLabel,
                formattedDate,
                formattedTime,
                onItemClick,
                null,
                p2,
                0,
                128
            )
        }
    }
}
