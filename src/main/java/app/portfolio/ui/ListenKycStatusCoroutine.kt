package app.portfolio.ui

/**
 * coroutine class for listen change in kyc status
 * */

class ListenKycStatusCoroutine(private val viewModel: PortfolioViewModel){
    suspend fun run() {
        // While this holds, the connection monitor skips rebuilding the portfolio.
        viewModel.portfolioEvents.value = PortfolioViewModel.PortfolioEvent.Loading
    }
}
