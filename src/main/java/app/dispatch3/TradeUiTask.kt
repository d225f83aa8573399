package app.dispatch3

import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

/** Announces on the UI thread that the trade pairs were saved. */
class TradeUiTask : Runnable {
    override fun run() {
        EventBus.getDefault().post(MessageEvent(ApiEventType.EventCallTradePairSucess.value, null))
    }
}
