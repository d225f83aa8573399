package app.portfolio.ui

import app.verification2.InfoTellerState

/**
 * Stores the result's data as the user's verification info, then rebuilds the portfolio with it.
 */
class ListenKycStatusResultCoroutine(private val result: InfoTellerState, private val viewModel: PortfolioViewModel) {
    suspend fun run() {
        viewModel.userVerificationInfo.value = result.data
        viewModel.createPortfolio()
    }
}
