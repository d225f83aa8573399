/*
 * Saves the given currency into settings under CurrencyKey when the object is invoked.
 */
package app.kmm

import app.datastore.PreferenceKey

class SetCurrencyCoroutine(private val helper: KMMHelper, val currency: String) {
    suspend operator fun invoke() {
        helper.getSettings().setData(PreferenceKey.CurrencyKey, currency)
    }
}
