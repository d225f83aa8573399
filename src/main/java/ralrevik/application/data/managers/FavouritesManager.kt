package ralrevik.application.data.managers

import app.prefs.PreferenceStore

/**
 * Favourite coin symbols, kept as a string set under "pref_fav_coins" (the same key the coin
 * screen removes symbols from).
 */
object FavouritesManager {

    @JvmStatic
    fun getInstance(): FavouritesManager = this

    /** Adds [currencySymbol] to the stored set; the stored set is copied, not changed in place. */
    @JvmStatic
    fun addFavourite(currencySymbol: String?) {
        val favourites = HashSet(PreferenceStore.preferences.getStringSet("pref_fav_coins", HashSet<String>())!!)
        favourites.add(currencySymbol)
        PreferenceStore.editor.putStringSet("pref_fav_coins", favourites).apply()
    }
}
