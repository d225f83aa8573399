package app.navigation

import androidx.navigation.NavHostController
import ui2.ReportListener

/**
 * navController drives the NavHost, and mainNav receives the screens' back requests.
 */
class AppState(
    val navController: NavHostController,
    val mainNav: ReportListener,
) {
    /** The host's handlers for the wallet home actions that leave the wallet graph; set by the host. */
    lateinit var callbacks: WalletCallbacks
}

/** Wallet home actions the host handles. */
interface WalletCallbacks {
    fun onBackClick()
    fun onHelpClick()
    fun onAddFundsClick()
    fun onDepositClick()
    fun onWithdrawClick()
    fun onTradeClick()
}
