/*
 * Packs up to four captured arguments, a Compose changed-flag word and a defaults mask into one
 * Function2 object. When invoked, it forwards them to one of twelve composables, chosen by kind.
 * The three constructors fill the same fields from different argument orders, so a caller can use
 * whichever order fits its argument types. invoke casts each field to the parameter type of the
 * selected composable and passes the stored flags through updateChangedFlags with the low bit set.
 * The file-wide suppression lets calls compile that Kotlin visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import app.aboutus.AboutUsScreen
import profile.home.AccountViewModel
import app.durations.durationRow
import app.filter3.FilterComposables
import app.filters.duration.DurationFilter
import filters2.CryptoHistoryFilters
import app.filters2.DateRangeChip
import app.icon.Icon
import app.icon.ImageVectorIcon
import app.kyc.ui.ExitKycSheet
import app.kyc2.feeDetailSheet
import app.orders.ActionButtons
import app.jalterel.nav.TradeNavigator
import app.selection.LoaderBottomSheet
import app.settings.ThemeSection
import app.setup.AnalyticsPublisher
import app.status.ui.InfoCard
import app.theme.ThemeMode
import app.transaction.filter.TransactionFilters
import java.io.Serializable
import java.text.SimpleDateFormat
import ui.shimmer.ShimmerState
import ui2.UserConfig

/** Re-invokes one of several composables, selected by [kind], with its captured arguments and flags. */
class ComposeContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 through 10 each name one composable, and every other value,
     * negatives included, falls to the ImageVectorIcon branch.
     */
    val kind: Int
    /**
     * Captured arguments are untyped and their meaning depends on kind, e.g. first is a
     * ShimmerState for kind 0 but a ThemeMode for kind 9. A value of the wrong type only fails
     * when invoke casts it.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?
    val changed: Int
    /**
     * Handed unchanged to the composable, while changed is ORed with 1 before being passed on.
     */
    val defaults: Int

    /**
     * The third argument is the modifier and goes into fourth, while the fourth argument goes into
     * third. Its Serializable type fits the SimpleDateFormat or String that kinds 2, 8 and the
     * fallback branch cast third to.
     */
    constructor(first: Any?, second: Any?, modifier: Modifier?, third: Serializable?, changed: Int, defaults: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = modifier
        this.third = third
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * For List<*> and function types only the raw type is checked, so element and parameter types
     * are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Every branch passes updateChangedFlags(changed or 1), e.g. changed 4 becomes 5 first, so
        // the lowest bit is always set whatever was captured.
        when (kind) {
            0 -> RewardScreens.ShimmerPlaceholder(
                first as ShimmerState,
                fourth as Modifier?,
                second as PaddingValues?,
                third as LazyListState?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            // Unlike the other branches, durationRow takes the flag word, defaults and composer
            // first and the list of options last.
            1 -> durationRow(
                updateChangedFlags(changed or 1),
                defaults,
                composer,
                fourth as Modifier?,
                second as DurationFilter.Option?,
                first as List<*>,
                third as (Any?) -> Unit
            )
            // Kinds 2 and 8 share one argument layout: filter object, change callback, modifier,
            // then an optional date format taken from third.
            2 -> FilterComposables.DateFilterRow(
                first as TransactionFilters,
                second as (Any?) -> Unit,
                fourth as Modifier?,
                third as SimpleDateFormat?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            3 -> ActionButtons(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            4 -> ExitKycSheet(
                first as androidx.compose.material3.SheetState,
                second as () -> Unit,
                third as () -> Unit,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            5 -> AboutUsScreen(
                first as (Any?) -> Unit,
                second as () -> Unit,
                third as AccountViewModel,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            6 -> feeDetailSheet(
                first as String,
                second as List<*>,
                third as () -> Unit,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            7 -> InfoCard(
                first as Icon,
                second as String,
                third as String,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            8 -> DateRangeChip(
                first as CryptoHistoryFilters,
                second as (Any?) -> Unit,
                fourth as Modifier?,
                third as SimpleDateFormat?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            // Here fourth is cast to TradeNavigator rather than Modifier. This kind must therefore
            // be built with the constructor whose fourth parameter is untyped, because the other
            // two type it as Modifier?.
            9 -> ThemeSection(
                first as ThemeMode,
                fourth as TradeNavigator,
                second as AnalyticsPublisher,
                third as UserConfig?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            10 -> LoaderBottomSheet(
                first as String,
                second as () -> Unit,
                third as () -> Unit,
                fourth as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            else -> ImageVectorIcon(
                first as ImageVector,
                second as Brush,
                fourth as Modifier?,
                third as String?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }

    /**
     * Keeps the arguments in field order with the modifier last, and accepts any type for third.
     */
    constructor(first: Any?, second: Any?, third: Any?, modifier: Modifier?, changed: Int, defaults: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The only constructor that takes fourth as Any?, which the ThemeSection branch needs for its
     * TradeNavigator. Its second parameter fills fourth, not second.
     */
    constructor(first: Any?, fourth: Any?, second: Any?, third: Any?, changed: Int, defaults: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.changed = changed
        this.defaults = defaults
    }
}
