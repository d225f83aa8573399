/*
 * Loads coach-mark entries once: if uiState already holds any, it returns at once. Otherwise it
 * reads the seen flag from flowSettings and fetches marks from extraRepo. It keeps only the usable
 * marks and writes them, with the auto-show flag, into uiState in a single update.
 */
package jalterel.listing

import app.core.orFalse
import app.datastore.PreferenceKey
import com.ralrevik.jalterel.listing.QtListingViewModel
import coachmark.CoachMarkItem
import coachmark.CoachMarkTarget
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.update
import model.CoachMarkType

internal suspend fun QtListingViewModel.loadCoachMarks() {
    // The guard only stops work once non-empty data is stored, so a failed fetch, or a list
    // filtered down to nothing, lets a later call fetch again.
    if (this.uiState.value.coachMarkData.isNotEmpty()) {
        return
    }
    val key = PreferenceKey.QtCoachMarksKey
    val type: KClass<*> = Boolean::class
    val dataStore = settings.flowSettings
    // The stored value is read with the getter that matches the requested type
    val coachMarksSeen = when (type) {
        Boolean::class -> dataStore.getBoolean(key.key)
        String::class -> dataStore.getString(key.key)
        Int::class -> dataStore.getInt(key.key)
        Long::class -> dataStore.getLong(key.key)
        Float::class -> dataStore.getFloat(key.key)
        Double::class -> dataStore.getDouble(key.key)
        else -> throw IllegalArgumentException("Invalid data type")
    } as Boolean?
    val showCoachMarks: Boolean = !coachMarksSeen.orFalse()
    val result = extraRepo.getCoachMarks()
    if (result.isSuccess) {
        val coachMarkData = result.value.getOrThrow().tradeMarks.filter {
            it.mediaType != CoachMarkType.OTHER
                && it.mediaUrl.isNotBlank()
        }.map { cm ->
            CoachMarkItem(
                target = when {
                    cm.mediaType == CoachMarkType.VIDEO -> CoachMarkTarget.Video
                    else -> CoachMarkTarget.Other
                },
                text = cm.mediaUrl,
                header = cm.title,
                description = cm.description
            )
        }
        uiState.update {
            it.copy(
                coachMarkData = coachMarkData,
                autoCoachMark = showCoachMarks
            )
        }
    }
}
