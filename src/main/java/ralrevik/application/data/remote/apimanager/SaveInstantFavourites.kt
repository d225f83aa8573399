/*
 * Saves instant favourites to preferences as a JSON array encoded with kotlinx.serialization.
 */
package ralrevik.application.data.remote.apimanager

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun saveInstantFavourites(listObjResponse: NewApiServerResponse<List<InstantFavouritesResponse>>) {
    // Null data is saved as an empty list, so the stored value is always a JSON array.
    val response: List<InstantFavouritesResponse> = listObjResponse.data ?: emptyList()
    PreferenceStore.putString(
        "pref_instant_fav_coins",
        Json.encodeToString(ListSerializer(InstantFavouritesResponse.serializer()), response)
    )
}
