package app.portfolio.ui

import kotlinx.coroutines.delay

/**
 * After 500 ms, sets the PnL beta flag to true when enabled is 1. Otherwise the flag is left
 * unchanged.
 */
class PnlBetaFlagCoroutine(private val enabled: Int, private val viewModel: PortfolioTabViewModel){
    suspend fun run() {
        delay(500L)
        if (enabled == 1){
            viewModel.mutablePnlBetaFlag.value = true
        }
    }
    
}
