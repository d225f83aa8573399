package ralrevik.application.data.remote.apimanager

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

/**
 * Saves the instant favourites to the shared preferences.
 * If the response or its data is null, an empty list is saved.
 */
class InstantFavouritesSaver(private val response: NewApiServerResponse<List<InstantFavouritesResponse>>?) {
    suspend operator fun invoke() {
        var data: List<InstantFavouritesResponse> = emptyList()
        // The null check also smart-casts response, so its data can be read without ?.
        if (response?.data != null) {
            data = response.data
        }
        // An empty list is still encoded and stored, so a null response writes a value under the
        // key.
        val prefString = Json.encodeToString(
            serializer = ListSerializer(InstantFavouritesResponse.serializer()),
            value = data
        )
        PreferenceStore.putString(
            "pref_instant_fav_coins",
            prefString
        )
    }
}
