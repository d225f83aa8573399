/*
 * Shows a bottom sheet that summarizes a buy or sell with its fee breakdown and a full-width
 * action button. FeeSummarySheet reads the shared buy/sell store to choose the sheet title and
 * whether the layout is compact. It then passes the summary numbers to FeeBreakdownSheet, which
 * stacks an amount header, a titled container with the pack name, the fee rows and the button.
 * store.current must be non-null while composed, because both reads use !!.
 */
package app.futures.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.HSpacing
import app.banner.LabeledButton
import app.banner.ZBottomSheetWithHeader
import app.buysell.BuySellStoreHolder.store
import app.crypto.model.FeeTdsData
import app.futures.style.AmountHeader
import app.futures.style.FeeDetails
import app.futures.style.TitleWithSubtitle
import app.selection.BottomSheetContainer
import app.theme2.StyleLocal.localStyle
import ve.packs.usecase.Previews.BuySellSummary

@Composable
private fun FeeBreakdownSheet(
    isCompact: Boolean,
    packName: String,
    amount: Double,
    feeAmount: Double,
    feeData: List<FeeTdsData>,
    totalAmount: Double,
    currency: String,
    onInfoClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // isCompact picks one of two header strings, and its negation is passed as the third
        // argument, so the two flags always disagree.
        AmountHeader(
            stringResource(if (isCompact) 2131953873 else 2131953875),
            amount,
            !isCompact,
            currency,
            2,
        )
        HSpacing(16)
        // Only the title row is wrapped in the container; the fee rows and button sit directly in
        // the column.
        BottomSheetContainer {
            TitleWithSubtitle(
                title = stringResource(2131952080),
                subtitle = packName,
                iconRes = 2131231656,
                showIcon = true,
                tint = localStyle.current.colors.brand.primary,
            )
        }
        HSpacing(8)
        // Each fee row is passed on as (type, label, amount).
        FeeDetails(
            isCompact,
            feeAmount,
            totalAmount,
            feeData.map { Triple(it.feeType, it.title, it.amount) },
            currency,
            onInfoClick,
            2,
            isCompact,
        )
        HSpacing(20)
        // The button label follows the same compact switch as the header, so both texts change
        // together.
        LabeledButton(
            text = stringResource(if (isCompact) 2131951812 else 2131953558),
            onClick = onButtonClick,
            fullWidth = true,
        )
    }
}

@Composable
fun FeeSummarySheet(
    packName: String,
    summary: BuySellSummary,
    currency: String,
    fee: List<FeeTdsData>,
    sheetState: SheetState,
    onInfoClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is chosen from isBuy; a null store.current throws NullPointerException before
    // anything is drawn.
    ZBottomSheetWithHeader(
        sheetState,
        stringResource(if (store.current!!.isBuy) 2131951832 else 2131951923),
        modifier,
    ) {
        // Buying selects the compact breakdown and selling the full one.
        val isBuy = store.current!!.isBuy
        FeeBreakdownSheet(
            isCompact = isBuy,
            packName = packName,
            amount = summary.total,
            feeAmount = summary.quantity,
            feeData = fee,
            totalAmount = summary.fees,
            currency = currency,
            onInfoClick = onInfoClick,
            onButtonClick = onButtonClick,
            modifier = Modifier.padding(bottom = 20.dp),
        )
    }
}
