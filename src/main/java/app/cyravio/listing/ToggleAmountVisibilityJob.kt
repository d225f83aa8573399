package app.cyravio.listing

import app.datastore.PreferenceKey
import kotlinx.coroutines.delay

/**
 * Cancelling during the 300 ms delay drops the write, leaving the stored value unchanged.
 */
internal suspend fun CryptoPackListViewModel.toggleAmountVisibilityJob(visible: Boolean) {
    // Waits briefly so that only the last of several quick toggles is persisted.
    delay(300)
    settings.setData(PreferenceKey.AmountVisibilityKey, visible)
}
