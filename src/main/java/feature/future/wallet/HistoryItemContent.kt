package feature.future.wallet

import account.data.WalletTransactionData
import future.formatTimeHms
import app.ui.transaction.TransactionComponents
import ui2.DateFormatter
import ui2.NumberUtils

class HistoryItemContent(
    private val items: u3.a_2<WalletTransactionData>,
    private val label: String,
    private val onCardClick: (WalletTransactionData) -> Unit
) : Function4<a0.b_2, Int, q0.l_2, Int, Unit> {
    override fun invoke(p0: a0.b_2, p1: Int, p2: q0.l_2, p3: Int) {
        var parameters = p3
        // If p1's flags are unset, 32 is added when p2.c(p1) is true, else 16.
        if ((parameters and 48) == 0) {
            parameters = parameters or (if (p2.c(p1)) 32 else 16)
        }
        // 145 is 128+16+1. The body is skipped only when 16 and 128 are set, 1 is clear and p2.j()
        // is true.
        if ((parameters and 145) == 144 && p2.j()) {
            p2.E()
        } else {
            val card = items.c(p1)!!
            val primaryLabel = label
            val isCredit = card.isCredit
            // The comparison ignores case, so "success" also counts.
            val isSuccess = card.status.equals("SUCCESS", ignoreCase = true)
            // A non-numeric amount becomes null before orZeroDouble.
            val amt = NumberUtils.orZeroDouble(card.amount.toDoubleOrNull())
            val rawTime = card.createdAt
            val formattedDate = DateFormatter.formatDate(rawTime, "dd MMM yyyy")
            val formattedTime = formatTimeHms(rawTime)
            p2.w(44278038)
            val onClick = onCardClick
            val flag = ((parameters and 112) == 32) or (p2.J(onClick) or p2.z(items))
            var nextValue = p2.x()
            // A new HistoryItemClick is built and stored only when flag is set or x() returns
            // q0.l_2.a_2.a. Otherwise the stored one is reused.
            if (flag || nextValue === q0.l_2.a_2.a) {
                nextValue = HistoryItemClick(onClick, p1, 0, items)
                p2.q(nextValue)
            }
            val onItemClick = nextValue as () -> Unit
            p2.I()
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
