/*
 * Posts two EventBus messages in a fixed order: the multi-currency balance response with its
 * payload, then a bare balance-update signal that carries no data.
 */
package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus

import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun balanceUpdateEvents(response: NewApiServerResponse<List<Balance>>) {
    EventBus.getDefault().post(MessageEvent(ApiEventType.MultipleCurrencyBalanceResponse.value, response))
    // Subscribers to this event get null as the payload, so they have to read balances from
    // elsewhere, such as the earlier event.
    EventBus.getDefault().post(MessageEvent(ApiEventType.BalanceUpdate.value, null))
}
