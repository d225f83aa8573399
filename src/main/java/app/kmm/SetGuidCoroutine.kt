/*
 * Saves the given guid into settings under GuidKey when the object is invoked.
 */
package app.kmm

import app.datastore.PreferenceKey

class SetGuidCoroutine(private val helper: KMMHelper, val guid: String) {
    suspend operator fun invoke() {
        helper.getSettings().setData(PreferenceKey.GuidKey, guid)
    }
}
