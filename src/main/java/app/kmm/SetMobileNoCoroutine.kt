/*
 * Saves the given mobile number into settings under MobileNoKey when the object is invoked.
 */
package app.kmm

import app.datastore.PreferenceKey

class SetMobileNoCoroutine(private val helper: KMMHelper, val mobileNo: String) {
    suspend operator fun invoke() {
        helper.getSettings().setData(PreferenceKey.MobileNoKey, mobileNo)
    }
}
