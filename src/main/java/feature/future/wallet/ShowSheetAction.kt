/*
 * Click callback that asks the fund transfer sheet state to show its sheet.
 */
package feature.future.wallet

import app.wallet.transfer.FundTransferSheetState

class ShowSheetAction(private val sheetState: FundTransferSheetState) : () -> Unit {
    override fun invoke() {
        sheetState.showSheet()
    }
}
