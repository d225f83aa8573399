/*
 * Contract through which futures screens reach their main container: a select callback, coach-mark
 * display, a gate that waits for internet access, message sheets, and wiring of the transfer and
 * navigation actions.
 */
package feature.future

import app.banner.MessageType
import feature.future.wallet.NavigateUpAction
import feature.future.wallet.ShowSheetAction

interface FutureMainAction {
    fun setOnSelect(onSelect: (String) -> Unit)

    fun showCoachOverlay()

    fun showCoachMarks()

    fun runWhenInternetReady(onReady: () -> Unit)

    fun showSheet(message: String, sub: String, type: MessageType, isLong: Boolean)

    fun bindActions(onTransferFund: ShowSheetAction, navigateToFutures: NavigateUpAction)

    /** Starts creating the signed-in user's futures account. */
    fun createFutureUser()
}
