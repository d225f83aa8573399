/*
 * When invoked, parses the attempts text and saves the integer under PinAttemptsKey. Text such as
 * "abc" or "" gives null from toIntOrNull, and that null goes through orZeroInt instead of
 * throwing as toInt would.
 */
package app.kmm

import app.core.orZeroInt
import app.datastore.PreferenceKey

class SetPinAttemptsCoroutine(private val helper: KMMHelper, val pinAttempts: String) {
    suspend operator fun invoke() {
        helper.getSettings().setData(
            PreferenceKey.PinAttemptsKey,
            pinAttempts.toIntOrNull().orZeroInt()
        )
    }
}
