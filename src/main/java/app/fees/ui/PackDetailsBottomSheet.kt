/*
 * Shows one pack's history in a bottom sheet: a heading and a divider, then the pack banner, then
 * either a fee breakdown or a contact-us panel. Which of the two appears depends only on whether
 * the data carries a delisted coin. The sheet's own dismissal and both branches share the single
 * onDone callback, so every way of closing goes through one handler.
 */
package app.fees.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.banner.ZBottomSheet
import app.synenia.PackHistoryUiData
import app.theme2.StyleLocal
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import app.ui.modal.TextStyleLocals
import app.fees.ui.PaymentSheets.showPackBanner

/**
 * The caller owns sheetState and decides when the sheet opens. The showFlag value is only
 * forwarded as the breakdown's buy-fee highlight flag, and modifier is applied both to the sheet
 * and to its outer column.
 */
@Composable
fun PackSheet(
    packName: String,
    title: String,
    data: PackHistoryUiData,
    sheetState: SheetState,
    onContactUs: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    showFlag: Boolean = false
) {
    // Dismissing the sheet calls onDone, the same callback that both branches receive.
    ZBottomSheet(sheetState, modifier, onDismiss = onDone) {
        Column(
            modifier = modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyleLocals.current.h1,
                color = StyleLocal.localStyle.current.colors.text.primary
            )
            ColorBox(
                Modifier.fillMaxWidth().height(1.dp),
                StyleLocal.localStyle.current.colors.divider.primary
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The banner is always shown, above whichever branch follows, keyed by the pack's
                // id and the packName passed in.
                showPackBanner(
                    data.id,
                    packName,
                    Modifier.padding(horizontal = 16.dp)
                )

                // A non-null deListedCoin replaces the whole fee breakdown with the contact-us
                // panel.
                if (data.deListedCoin == null) {
                    // Fee and GST go in as (percentage, amount) pairs. TDS values may be null, and
                    // each missing value becomes 0.0, so a null percentage and a null amount give
                    // (0.0, 0.0) rather than a null pair.
                    showFeeBreakdown(
                        isBought = data.isBought,
                        tradeAmount = data.tradeAmount,
                        feePair = Pair(
                            data.feePercentage,
                            data.feeAmount
                        ),
                        gstPair = Pair(
                            data.gstPercent,
                            data.gstAmount
                        ),
                        finalAmount = data.finalAmount,
                        isBuyFeeHighLight = showFlag,
                        onDone = onDone,
                        quoteCurrency = data.quoteCurrency,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        amountFontSize = false,
                        tdsPair = Pair(
                            first = data.tdsPercentage ?: 0.0, second = data.tdsAmount ?: 0.0
                        )
                    )
                } else {
                    // The panel's own title is switched off because the sheet already shows title
                    // at the top. This branch also adds 4 dp of top padding that the breakdown
                    // branch lacks.
                    showContactUsSheet(
                        deListedCoin = data.deListedCoin,
                        onContactUs = onContactUs,
                        onDone = onDone,
                        quoteCurrency = data.quoteCurrency,
                        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 4.dp),
                        showTitle = false
                    )
                }
            }
        }
    }
}
