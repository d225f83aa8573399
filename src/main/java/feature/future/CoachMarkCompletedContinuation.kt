/*
 * Saves the futures coach-mark key as true in settings, then clears autoCoachMark in filterState.
 */
package feature.future

import app.datastore.PreferenceKey
import kotlinx.coroutines.flow.update

suspend fun FutureMasterViewModel.coachMarkCompleted() {
    settings.setData(PreferenceKey.FuturesCoachMarksKey, true)
    filterState.update {
        it.copy(
            autoCoachMark = false
        )
    }
}
