/*
 * Loads coach-mark items into the view model's all-packs state and decides whether they show
 * automatically. It reads the stored completion flag, fetches coach marks from extraRepo, filters
 * and maps them to CoachMarkItem, and writes the list and the auto-show flag in one state update.
 * CoachMarkCompletedCoroutine later sets the same preference key to true.
 */
package app.cyravio.listing

import model.CoachMarkType
import coachmark.CoachMarkItem
import coachmark.CoachMarkTarget
import app.core.orFalse
import app.datastore.PreferenceKey
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the coach marks once and shows them unless they were already completed. */
internal class CoachMarkDataCoroutine(
    private val viewModel: CryptoPackListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any item already in coachMarkData ends the run. If a fetch succeeds but every mark is
        // filtered out, the list stays empty and the next run fetches again.
        if (viewModel.allPacksState.value.coachMarkData.isNotEmpty()) {
            return
        }
        val key = PreferenceKey.CryptoPackCoachMarksKey
        val type: KClass<*> = Boolean::class
        val store = viewModel.settings.flowSettings
        val stored: Any? = when (type) {
            Boolean::class -> store.getBoolean(key.key)
            String::class -> store.getString(key.key)
            Int::class -> store.getInt(key.key)
            Long::class -> store.getLong(key.key)
            Float::class -> store.getFloat(key.key)
            Double::class -> store.getDouble(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        }
        // A missing value counts as false. So null or false gives showCoachMark true, and a stored
        // true gives false.
        val showCoachMark = !(stored as Boolean?).orFalse()
        val result = viewModel.extraRepo.getCoachMarks()
        // On failure the state is left alone, so coachMarkData stays empty and a later run
        // retries.
        if (result.isSuccess) {
            // Marks of type OTHER or with a blank media URL are dropped. VIDEO maps to the Video
            // target, and every other kept type maps to Default.
            val coachMarks = result.value.getOrThrow().cryptoPackMarks
                .filter { it.mediaType != CoachMarkType.OTHER && !it.mediaUrl.isBlank() }
                .map { mark ->
                    val target = when (mark.mediaType) {
                        CoachMarkType.VIDEO -> CoachMarkTarget.Video
                        else -> CoachMarkTarget.Default
                    }
                    CoachMarkItem(target, mark.mediaUrl, mark.title, mark.description)
                }
            viewModel.allPacksState.update {
                it.copy(autoCoachMark = showCoachMark, coachMarkData = coachMarks)
            }
        }
    }
}
