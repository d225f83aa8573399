package tasks

import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

/** Announces on the UI thread that the coin list was stored; the event carries the response. */
class CoinListTask(private val response: Any?, private val caseId: Int) : Runnable {
    override fun run() {
        EventBus.getDefault().post(MessageEvent(ApiEventType.CoinListResponse.value, response))
    }
}
