/*
 * Packs two UI click handlers into one function object and picks the behaviour by kind. Each
 * behaviour reads the four untyped arguments by casting them to the types it expects. Kind 0
 * reports a success message on the screen state's coroutine scope. Every other kind builds a date
 * range from the selected preset or from custom bounds and hands it to a callback. Callers must
 * pass the arguments in the order and types each branch casts to, or invoke throws
 * ClassCastException.
 */
package app.ui.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import java.util.Calendar
import kotlinx.coroutines.launch

class UiActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = first as CryptoHistoryScreenState
                val clipPasteEntry = second as ClipboardManager
                val titleText = third as String
                val descriptionText = fourth as String
                // The success message is shown only when the clipboard holds text, and it joins
                // the title and description with a single space.
                state.scope.launch {
                    if (clipPasteEntry.hasText()) state.success("$titleText $descriptionText")
                }
            }

            else -> {
                val onDateRangeSelected =
                    first as (DateRangeItem?) -> Unit
                val selectedRange = second as MutableState<DateRangeType?>
                val customFrom = third as MutableState<Long?>
                val customTo = fourth as MutableState<Long?>

                // Custom uses the stored bounds as they are, and both must be set or the !!
                // throws.
                val dateRange =
                    if (selectedRange.value == DateRangeType.Custom) {
                        DateRangeItem(
                            type = selectedRange.value!!,
                            from = customFrom.value!!,
                            to = customTo.value!!,
                            false,
                        )
                    } else {
                        // A null selection passes null to the callback.
                        selectedRange.value?.let { range ->
                            val to = Calendar.getInstance().timeInMillis
                            val from =
                                when (range) {
                                    DateRangeType.SevenDays ->
                                        Calendar
                                            .getInstance()
                                            .apply {
                                                add(Calendar.DAY_OF_YEAR, -7)
                                            }.timeInMillis

                                    DateRangeType.OneMonth ->
                                        Calendar
                                            .getInstance()
                                            .apply {
                                                add(Calendar.MONTH, -1)
                                            }.timeInMillis

                                    DateRangeType.ThreeMonths ->
                                        Calendar
                                            .getInstance()
                                            .apply {
                                                add(Calendar.MONTH, -3)
                                            }.timeInMillis

                                    DateRangeType.OneYear ->
                                        Calendar
                                            .getInstance()
                                            .apply {
                                                add(Calendar.YEAR, -1)
                                            }.timeInMillis

                                    // This branch is unreachable because Custom is handled above,
                                    // but it keeps the when exhaustive, and it would yield null.
                                    DateRangeType.Custom -> return@let null
                                }
                            DateRangeItem(
                                type = range,
                                from = from,
                                to = to,
                                false,
                            )
                        }
                    }

                onDateRangeSelected(dateRange)
            }
        }
    }
}
