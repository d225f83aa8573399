package buysell2

class UpdateMarketPriceJob(
    private val viewModel: BuySellViewModel,
    private val marketPrice: Double?
) {

    suspend fun run() {
        // Set before reloadState so the reload sees the new price.
        this.viewModel.lastAmount = this.marketPrice
        this.viewModel.reloadState()
    }

}
