/*
 * Hands the balance list carried in a server response to the shared BalanceManager's saveBalances
 * when invoked; the response is fixed at construction.
 */
package ralrevik.application.data.remote.apimanager

import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class BalanceSyncSaver(private val balanceResponse: NewApiServerResponse<List<Balance>>) {
    suspend operator fun invoke() {
        BalanceManager.getInstance().saveBalances(balanceResponse.data)
    }
}
