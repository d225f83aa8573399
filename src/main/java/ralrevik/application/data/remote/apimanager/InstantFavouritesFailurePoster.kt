package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Posts a failed event to the event bus.
 * The event is posted with the response object.
 * @param response The response object to be posted.
 */
class InstantFavouritesFailurePoster(private val response: NewApiServerResponse<List<InstantFavouritesResponse>>?) {
    suspend operator fun invoke() {
        // The payload type matches the success event; only the event type value tells them apart.
        val event = MessageEvent(
            ApiEventType.EventCallInstantTradeFavouritesFailed.value,
            response
        )
        EventBus.getDefault().post(event)
    }
}
