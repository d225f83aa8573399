/*
 * Loads wallet balances for two coins and mirrors each phase of the load in the use case's shared
 * state flow. It first reads the auth token from settings and, if none is stored, returns without
 * touching state. Otherwise it marks the balance as loading and fetches assets for both currencies
 * in one repository call. It then swaps in a new balance holding either the error message or the
 * matched amounts.
 */
package jalteRel

import app.core.ResultOutcome.ErrorOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.core.orZeroDouble
import app.datastore.PreferenceKey
import kotlinx.coroutines.flow.update
import jalteRel.QuotePairInfo.BalanceInfo

internal class FetchBalanceSuspend(
    private val useCase: JalteRelUseCaseImpl,
    private val firstCoin: String,
    private val secondCoin: String
) {
    suspend operator fun invoke() {
        val token = useCase.settings.flowSettings.getString(PreferenceKey.AuthTokenKey.key)

        // A null or empty token returns early, so the balance state keeps whatever it held before.
        if (token.isNullOrEmpty()) {
            useCase.log.d {"Balance: User is not authorized" }
            return
        }
        useCase.log.d {"Balance: Loading of $firstCoin & $secondCoin" }

        // Set loading state
        useCase.stateFlow.update { state ->
            state.copy(
                balance = state.balance.copy(isLoading = true, errorMessage = null)
            )
        }

        val res = useCase.walletRepo.fetchWalletAssets(listOf(firstCoin, secondCoin))

        when (res) {
            is ErrorOutcome -> {
                useCase.log.d { "Balance : Error\n$res" }
                // A fresh BalanceInfo carries only the message, so its other fields fall back to
                // constructor defaults.
                useCase.stateFlow.update { state ->
                    state.copy(
                        balance = BalanceInfo(
                            errorMessage = res.message
                        )
                    )
                }
            }
            is SuccessOutcome -> {
                // Matching ignores case: secondCoin feeds coinQuantity and firstCoin feeds
                // fiatBalance, e.g. an asset "btc" with balance 0.5 sets coinQuantity 0.5 for
                // secondCoin "BTC". Null data or no match goes through orZeroDouble.
                useCase.stateFlow.update {state ->
                    state.copy(
                        balance = BalanceInfo(
                            coinQuantity = res.data?.find { it.currency.equals(secondCoin, ignoreCase = true) }?.balance.orZeroDouble(),
                            fiatBalance = res.data?.find { it.currency.equals(firstCoin, ignoreCase = true) }?.balance.orZeroDouble())
                    )
                }
                // Reads the stored balance back after the update so the log shows what the state
                // now holds.
                useCase.log.d { "Balance : Success\n${useCase.stateFlow.value.balance}" }
            }
        }
    }
}
