/*
 * Holds one composable call as a plain two-argument function object and replays it when invoked
 * with a Composer and a flags int. The int `kind` picks one of four private wrappers. The untyped
 * `subject` and `modifier` are cast to whatever that wrapper's parameters need. Each wrapper hands
 * the Composer and the adjusted flags to restartComposable, which runs the matching composable.
 * Null modifiers become the empty Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.kyc.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crypto.ui.restartComposable
import calendar.WeekDay
import calendar.DateRange
import app.kyc.ui4.renderContainer
import app.calendar.WeekdayRow
import filter.DateRangeSheet
import filter.sampleItems as filterItems
import kyc.detail.KycStatus
import ui.FilterSheetState

/**
 * Branches by `kind`: 0 is ProfileIcon, 1 is ContentContainer, 2 is DateRangeSheet, and any other
 * value is WeekdayRow. Because the casts happen only in invoke, a mismatched `subject` or
 * `modifier` fails there, not at construction.
 */
class ComposableCallLambda(
    val changed: Int,
    val defaults: Int,
    val kind: Int,
    val subject: Any?,
    val modifier: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Reorders its arguments into the primary constructor and fixes `kind` to 1. For example,
     * (mod, content, 5, 0) yields changed=5, defaults=0, kind=1, subject=content, modifier=mod.
     */
    constructor(
        modifier: Modifier?,
        content: (Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(changed, defaults, 1, content, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, groupChanged: Int) {
        val m = this.modifier
        // groupChanged is not consulted; every branch derives its flags from the stored `changed`
        // value instead.
        when (kind) {
            // `changed or 1` sets bit 0, so a stored 4 becomes 5 before updateChangedFlags
            // rewrites it. `subject` is cast to non-null KycStatus, so a null subject throws here.
            0 -> ProfileIcon(
                subject as KycStatus,
                m as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            1 -> ContentContainer(
                m as Modifier?,
                subject as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            // This branch casts `subject` to FilterSheetState without a null allowance, unlike the
            // WeekdayRow branch below.
            2 -> {
                val items = filterItems
                DateRangeSheet(
                    subject as FilterSheetState,
                    m as Modifier?,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            else -> WeekdayRow(
                subject as WeekDay?,
                m as DateRange?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}

// The compiled entries of the four composables as this lambda calls them, each running its
// source form with the lambda's Composer and flags (a null argument takes the callee's default).
// ContentContainer is app.kyc.ui4's renderContainer.
private fun ProfileIcon(state: KycStatus, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { ProfileIcon(state, modifier ?: Modifier) }

@Suppress("UNCHECKED_CAST")
private fun ContentContainer(modifier: Modifier?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { renderContainer(modifier ?: Modifier, content as @Composable () -> Unit) }

private fun DateRangeSheet(state: FilterSheetState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { DateRangeSheet(state, modifier ?: Modifier) }

/**
 * Both arguments may be null, since the dispatch casts them with `?`.
 */
private fun WeekdayRow(startDayOfWeek: WeekDay?, weekTextFormat: DateRange?, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) {
        WeekdayRow(startDayOfWeek ?: WeekDay.MONDAY, weekTextFormat ?: DateRange.SHORT)
    }
