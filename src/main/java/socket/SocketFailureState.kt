package socket

/**
 * Failure codes the report calls compare a FutureError's code against.
 */
enum class SocketFailureState(val code: Int) {
    /** The wallet-balance report was already requested the allowed number of times today. */
    WalletBalanceReportLimitExceed(429)
}
