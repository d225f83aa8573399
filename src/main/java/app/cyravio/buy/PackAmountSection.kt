/*
 * Shows a status card that reports how much of a crypto pack a buy or sell yields. Two flags
 * choose the card's wording, and its trailing row shows a barcode icon next to the pack name.
 * Colours and typography come from the current local style.
 */
package app.cyravio.buy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buysell.BuySellStoreHolder
import app.kyc.ui4.TransactionStatusCard
import app.theme2.StyleLocal
import ralrevik.application.R

/**
 * When isBuyConfig is omitted, it is read from the store's current value on each call; that value
 * must then be non-null or the !! throws.
 */
@Composable
fun showPackAmount(
    isBuy: Boolean,
    packName: String,
    amount: String,
    currency: String,
    modifier: Modifier = Modifier,
    isBuyConfig: Boolean = BuySellStoreHolder.store.current!!.isBuy
) {
    // isBuyConfig picks exact versus approximate wording, and isBuy picks the getting text versus
    // the sold or received text; for example, isBuyConfig false with isBuy true gives the
    // approximate will-get text.
    val title = if (isBuyConfig) {
        if (isBuy) stringResource(R.string.this_is_the_amount_of_cryptopack_that_you_will_get) else stringResource(R.string.this_is_the_amount_of_cryptopack_that_you_sold)
    } else {
        if (isBuy) stringResource(R.string.this_is_the_approximate_amount_the_cryptopack_you_will_get) else stringResource(R.string.this_is_the_approximate_amount_the_cryptopack_will_recived)
    }

    TransactionStatusCard(
        isPending = isBuy,
        title = "",
        description = title,
        showProgress = false,
        modifier = modifier,
        trailingContent = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 17.5.dp, end = 17.5.dp, top = 12.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cp_barcode),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = StyleLocal.localStyle.current.colors.text.primary,
                )
                // Long pack names are cut to one line with an ellipsis.
                Text(
                    text = packName,
                    color = StyleLocal.localStyle.current.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = StyleLocal.localStyle.current.typography.label,
                )
            }
        },
        amount = amount.toDouble(),
        amountLabel = currency
    )
}
