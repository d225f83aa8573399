/*
 * Builds the title and optional description for an order summary card from three flags, then
 * passes them with the amount and currency to TransactionStatusCard.
 */
package app.tellenex

import ralrevik.application.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kyc.ui4.TransactionStatusCard

@Composable
fun AmountSummary(
    isSell: Boolean,
    isPlural: Boolean,
    isEstimate: Boolean,
    amount: Double,
    currency: String,
    coinCode: String,
    modifier: Modifier = Modifier,
    variant: Int = 2
) {
    // The title comes from one of eight string resources, each formatted with coinCode: isEstimate
    // picks the estimate or confirmed branch, isSell picks the side, and isPlural picks the plural
    // variant. For example, isEstimate=false, isSell=true and isPlural=false give
    // c2c_sell_summary_msg.
    val title =
        if (isEstimate) if (isSell) {
            StringResources.format(
                if (isPlural) R.string.QT_receive_qty_lbl_plural
                else R.string.estimated_card_text_title,
                coinCode
            )
        } else {
            StringResources.format(
                if (isPlural) R.string.estimated_card_text_title_qty_plural
                else R.string.estimated_card_text_title_qty,
                coinCode
            )
        }
        else if (isSell) {
            StringResources.format(
                if (isPlural) R.string.c2c_sell_summary_msg_plural
                else R.string.c2c_sell_summary_msg,
                coinCode
            )
        } else {
            StringResources.format(
                if (isPlural) R.string.confirm_order_summary_heading_plural
                else R.string.confirm_order_summary_heading,
                coinCode
            )
        }

    // Only estimate cards get a description, chosen by isSell; every other card gets an empty
    // string.
    val description =
        if (isEstimate) StringResources.get(if (isSell) R.string.c2c_receive_card_text else R.string.c2c_sell_card_text)
        else ""

    // The amount is passed only for non-estimate cards and is null otherwise. The amount string is
    // hidden when isPlural is true, and the currency label then switches from coinCode to
    // currency.
    TransactionStatusCard(
        isEstimateCard = isEstimate,
        title = title,
        description = description,
        showAmountString = isPlural.not(),
        modifierRightIcon = modifier,
        amountTitle = if (isEstimate.not()) amount else null,
        showDevider = variant,
        currency = if (isPlural) currency else coinCode
    )
}
