/*
 * Posts the instant-trade favourites response on the default EventBus under the success event
 * type, so subscribers receive the fetched favourites as the message payload.
 */
package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus

import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun instantFavouritesSuccessEvent(response: NewApiServerResponse<List<InstantFavouritesResponse>>) {
    EventBus.getDefault().post(
        MessageEvent(
            ApiEventType.EventCallInstantTradeFavouritesSuccess.value,
            response
        )
    )
}
