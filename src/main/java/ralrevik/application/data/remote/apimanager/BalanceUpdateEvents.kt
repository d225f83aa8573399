package ralrevik.application.data.remote.apimanager

import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Sends the full balance response first, then a BalanceUpdate message that carries no payload.
 */
suspend fun balanceUpdateEvents(response: NewApiServerResponse<List<Balance>>) {
    Um.b_2.b().f(MessageEvent(ApiEventType.MultipleCurrencyBalanceResponse.value, response))
    Um.b_2.b().f(MessageEvent(ApiEventType.BalanceUpdate.value, null))
}
