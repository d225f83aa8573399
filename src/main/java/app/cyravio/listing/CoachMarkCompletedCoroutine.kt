/*
 * When invoked, first persists true under the coach-marks preference key, then sets autoCoachMark
 * to false in the view model's allPacksState.
 */
package app.cyravio.listing

import app.datastore.PreferenceKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Stores that the coach marks were completed and hides them. */
internal class CoachMarkCompletedCoroutine(
    private val viewModel: CryptoPackListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settings.setData(PreferenceKey.CryptoPackCoachMarksKey, true)
        viewModel.allPacksState.update { it.copy(autoCoachMark = false) }
    }
}
