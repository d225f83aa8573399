/*
 * Posts the instant-trade favourites response on the default EventBus under the failed-call event
 * type, so subscribers can react to the failure using the response as payload.
 */
package ralrevik.application.data.remote.apimanager

import org.greenrobot.eventbus.EventBus

import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun instantFavouritesFailedEvent(response: NewApiServerResponse<List<InstantFavouritesResponse>>) {
    EventBus.getDefault().post(
        MessageEvent(
            ApiEventType.EventCallInstantTradeFavouritesFailed.value,
            response
        )
    )
}
