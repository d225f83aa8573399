package app.futures.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.banner.ZBottomSheetNoBar
import app.crypto.model.FeeTdsData
import app.sheet.showItemList

/**
 * The fee (TDS) sheet of the buy/sell flow. BuySellSheet imports it as CurrencySheet: the
 * first-commit app.sheet.CurrencySheet, whose showSheet this is, is not built.
 */
object FeeTdsSheets {
    /**
     * The fees in [feeTdsPriceData] as app.sheet.showItemList lists them: [isBuy] picks the title,
     * [isEditable] marks the slab tables as buys, [isTDSPriceClicked] shows the bar's actions and
     * [tdsPriceClick] is the link row's action. Shown while [sheetState] is visible.
     */
    @Composable
    fun showSheet(
        isBuy: Boolean,
        currency: String,
        sheetState: SheetState,
        feeTdsPriceData: List<FeeTdsData>,
        isEditable: Boolean,
        tdsPriceClick: () -> Unit,
        isTDSPriceClicked: Boolean,
    ) = ZBottomSheetNoBar(sheetState) {
        showItemList(feeTdsPriceData, isBuy, tdsPriceClick, isTDSPriceClicked, isEditable, currency)
    }
}
