package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Posts a success event to the event bus.
 * The event is posted with the response object.
 * @param response The response object to be posted.
 */
class InstantFavouritesSuccessPoster(private val response: NewApiServerResponse<List<InstantFavouritesResponse>>?) {
    /**
     * The event carries the response as given, which may be null, so subscribers must handle null.
     */
    suspend operator fun invoke() {
        val event = MessageEvent(
            ApiEventType.EventCallInstantTradeFavouritesSuccess.value,
            response
        )
        EventBus.getDefault().post(event)
    }
}
