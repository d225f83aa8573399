package walletnav

/** What the wallet home screen asks its host to do. */
sealed interface WalletAction {
    data object BackClick : WalletAction
    data object HelpClick : WalletAction
    data object AddFundsClick : WalletAction
    data object DepositClick : WalletAction
    data object WithdrawClick : WalletAction
    data object TradeClick : WalletAction
    /** Opens the crypto history filtered to [selectedPair]. */
    data class CryptoHistoryClick(val selectedPair: String) : WalletAction
    /** Opens the send screen for [pairId]. */
    data class SendReceiveClick(val pairId: String) : WalletAction
}
