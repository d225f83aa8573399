package app.dispatch3

import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

/** Announces on the UI thread that the instant trade pairs were saved. */
class InstantTradeUiTask : Runnable {
    override fun run() {
        EventBus.getDefault().post(MessageEvent(ApiEventType.EventCallInstantTradePairSuccess.value, null))
    }
}
