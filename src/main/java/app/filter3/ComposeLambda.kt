/*
 * Lets one class stand in for six composable calls. Each constructor stores its call's arguments
 * in the untyped primary and secondary slots, along with modifier, flag and the change masks, and
 * either fixes the kind or accepts one. invoke switches on kind, casts the slots back to the types
 * that composable expects, and calls it with the given Composer. The constructor used and the kind
 * must agree, or the casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.filter3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.calendar.CalendarKt
import app.filter.ui.FilterToolbarKt
import app.home.KycReviewComponentsKt
import app.selection.MessageSheetsKt
import app.transaction.filter.TransactionFilters
import callbacks.FilterChangeCallback
import filters2.CryptoHistoryFilters
import filters2.FilterUiKt

// Shared composable lambda; kind selects which composable is recomposed.
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branches 0 to 4 are explicit. Kind 5, and any other value, falls through to FadingIcon.
     */
    @JvmField
    val kind: Int
    /**
     * Its type depends on kind: TransactionFilters for 0, String for 1 and 4, Function0 for 2,
     * CryptoHistoryFilters for 3, and M0.d_2 otherwise.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val modifier: Modifier
    @JvmField
    val flag: Boolean
    /**
     * Function1 for 0 and 3, a List for 1, Function0 for 2 and the fallback, and a nullable String
     * for 4.
     */
    @JvmField
    val secondary: Any?
    @JvmField
    val changed: Int
    @JvmField
    val defaults: Int

    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier,
        message: String,
        detail: String?,
        flag: Boolean
    ) {
        this.kind = 4
        this.primary = message
        this.modifier = modifier
        this.flag = flag
        this.secondary = detail
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        changed: Int,
        defaults: Int,
        modifier: Modifier,
        title: String,
        reasons: List<Any>,
        flag: Boolean
    ) {
        this.kind = 1
        this.primary = title
        this.secondary = reasons
        this.modifier = modifier
        this.flag = flag
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        icon: M0.d_2,
        onClick: Function0<Unit>,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) {
        this.kind = 5
        this.primary = icon
        this.secondary = onClick
        this.flag = flag
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * This is the only constructor that takes kind from the caller, so kinds 0, 2 and 3 can be
     * built only here. The value passed as primary must match what that kind's branch casts it to.
     */
    constructor(
        flag: Boolean,
        primary: Any?,
        onFilterChange: FilterChangeCallback,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.primary = primary
        this.secondary = onFilterChange
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Each branch passes updateChangedFlags(changed or 1), which sets the lowest bit of the stored
     * mask: 6 becomes 7, and 7 stays 7. defaults is forwarded unchanged, and the changedFlags
     * argument is never read.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any {
        when (kind) {
            0 -> {
                FilterComposables.TypeFilterSection(
                    flag,
                    primary as TransactionFilters,
                    secondary as Function1<Any, *>,
                    modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }

            // Kinds 1, 2 and 4 call functions whose parameters start with the masks and the
            // composer. Kinds 0 and 3 and the fallback take the composer after the modifier.
            1 -> {
                KycReviewComponentsKt.TitledItemList(
                    updateChangedFlags(changed or 1),
                    defaults,
                    composer as Composer,
                    modifier,
                    primary as String,
                    secondary as List<Any>,
                    flag
                )
            }

            2 -> {
                FilterToolbarKt.FilterToolbar(
                    updateChangedFlags(changed or 1),
                    defaults,
                    composer as Composer,
                    modifier,
                    primary as Function0<Unit>,
                    secondary as Function0<Unit>,
                    flag
                )
            }

            3 -> {
                FilterUiKt.FilterSummaryPanel(
                    flag,
                    primary as CryptoHistoryFilters,
                    secondary as Function1<Any, *>,
                    modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }

            4 -> {
                MessageSheetsKt.showMessageContent(
                    updateChangedFlags(changed or 1),
                    defaults,
                    composer as Composer,
                    modifier,
                    primary as String,
                    secondary as String?,
                    flag
                )
            }

            else -> {
                CalendarKt.FadingIcon(
                    primary as M0.d_2,
                    secondary as Function0<Unit>,
                    flag,
                    modifier,
                    composer as Composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
        }
        // Always returns Unit, so callers get no value back from any branch.
        return Unit
    }
}
