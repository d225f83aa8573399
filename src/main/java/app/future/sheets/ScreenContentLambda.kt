/*
 * Re-invokes one of thirteen composables with arguments captured from an earlier run. The fields
 * are written once by a constructor and only read by invoke, which casts first and second to the
 * types the chosen target takes, forwards modifier and defaults unchanged and passes changed
 * through ChangedFlags.update with its low bit set. The first invoke argument must be a
 * ComposerContext; the second is ignored.
 */
package app.future.sheets

import androidx.compose.ui.Modifier
import app.account.VerificationScreens
import app.amountinput.AdjustButton
import app.amountinput.PickerSelectors
import app.banner.FabIcon
import app.banner.FabSize
import app.country.CountryFeatureData
import app.icon.Icon
import app.kyc.docinfo.KycDocSummary
import app.kyc.module.FlowStep
import app.kyc.ui4.BankStatusCard
import app.kyc2.KycSheet
import app.profile.appearance.AppearanceOptions
import app.search.FilterItemsList
import app.search.SearchScreenState
import app.search.state.SearchUiState
import app.theme.ThemeMode
import app.ui.modal.BottomSheetHandle
import bank.BankStatus
import composition.ComposerContext
import dates.DateRange
import feature.kyc.detail.PackInfoSection
import kyc.KycData
import kyc.KycDetailData
import picker.DatePickerContent
import datepicker.DatePickerState
import profile.LogoutConfirmDialog
import recompose.ChangedFlags
import tasks.TaskScope
import ui2.OrderSide
import java.util.Calendar

/**
 * Restart lambda shared by several composables: [variant] selects which one is
 * called again with the captured arguments.
 */
class ScreenContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 11 pick a named target; any other value falls to FabIcon.Fab, which casts first
     * to Icon and second to FabSize.
     */
    @JvmField
    val variant: Int
    /**
     * first and second are untyped, so their runtime types must match the casts of the branch
     * chosen by variant, or invoke throws ClassCastException.
     */
    @JvmField
    val first: Any?
    @JvmField
    val modifier: Modifier
    /**
     * Holds the other target-specific argument; in some branches it is passed to the target ahead
     * of first, as in variant 7, where it goes first as a String.
     */
    @JvmField
    val second: Any?
    @JvmField
    val changed: Int
    /**
     * Forwarded to the target without change on each restart.
     */
    @JvmField
    val defaults: Int

    /**
     * Parameter order for targets that take modifier between first and second, as variants 0, 5,
     * 10 and 11 do.
     */
    constructor(first: Any?, modifier: Modifier, second: Any?, changed: Int, defaults: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.modifier = modifier
        this.second = second
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Parameter order for targets that take first, second, then modifier.
     */
    constructor(first: Any?, second: Any?, modifier: Modifier, changed: Int, defaults: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * When the second argument is a Function0, Kotlin prefers this constructor over the one above,
     * because Function0 is more specific than Any?. That value then lands in first, and the
     * leading argument lands in second.
     */
    constructor(second: Any?, first: Function0<*>, modifier: Modifier, changed: Int, defaults: Int, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = first
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedParam: Any?) {
        // Every branch passes ChangedFlags.update(changed or 1), which forces the low bit on: a
        // captured 6 goes out as update(7), while 7 stays 7.
        val changed = this.changed
        when (variant) {
            // Variant 0 casts first to a Function0 callback and second to DeclarationState, with
            // modifier placed between them.
            0 -> DeclarationScreen.DeclarationContent(
                first as Function0<Unit>, modifier, second as DeclarationState,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            1 -> KycDocSummary.Summary(
                first as KycData, second as CountryFeatureData, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            // Arguments go out as second, then first, which fits the third constructor storing the
            // Function0 in first; variants 7 and 9 follow the same pattern.
            2 -> PackInfoSection.Section(
                second as KycDetailData, first as Function0<Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            3 -> LogoutConfirmDialog.Dialog(
                first as Function0<Unit>, second as Function0<Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            // The cast to Function1<Any?, Unit> is unchecked because of erasure: only the
            // Function1 type is verified here, so a function with another parameter type fails
            // only when the target calls it.
            4 -> AppearanceOptions.Options(
                first as ThemeMode, second as Function1<Any?, Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            // Variant 5 puts modifier before its TaskScope, matching the first constructor's
            // order.
            5 -> KycSheet.Sheet(
                first as BottomSheetHandle, modifier, second as TaskScope,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            6 -> FilterItemsList.Items(
                first as SearchUiState, second as SearchScreenState, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            7 -> AdjustButton.Content(
                second as String, first as Function0<Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            // As in variant 4, the Function1 cast checks only the function type, not its
            // parameter.
            8 -> PickerSelectors.SideSelector(
                first as OrderSide, second as Function1<Any?, Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            9 -> BankStatusCard.Card(
                second as BankStatus, first as Function0<Unit>, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            10 -> VerificationScreens.SupportScreen(
                first as Function0<Unit>, modifier, second as FlowStep,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
            // Variant 11 casts its arguments into locals first: a DatePickerState in first and a
            // DateRange in second, with modifier passed between them.
            11 -> {
                val state = first as DatePickerState
                val range = second as DateRange
                val currentComposer = composer as ComposerContext
                @Suppress("UNUSED_VARIABLE")
                val calendar: Calendar = DatePickerContent.defaultDate
                DatePickerContent.DatePicker(
                    state, modifier, range,
                    currentComposer, ChangedFlags.update(changed or 1), defaults
                )
            }
            else -> FabIcon.Fab(
                first as Icon, second as FabSize, modifier,
                composer as ComposerContext, ChangedFlags.update(changed or 1), defaults
            )
        }
    }
}
