/*
 * Packs many unrelated small operations into one function object. It holds an untyped input and an
 * integer selector, and invoke casts the input to the type that selector expects. Each branch then
 * returns a derived value, or performs a side effect and returns Unit. Selectors 0 to 2 only build
 * log message text. The others read intent extras, fragment arguments or scroll positions,
 * navigate, launch sheet coroutines, or build objects from the input. Every selector outside 0 to
 * 23 falls through to the last branch, which handles an optional epoch-millis value.
 */
package app.image

import app.common.ConfigureAction
import app.core.Dimension
import app.coroutines.launch
import app.descriptors.Descriptor
import app.descriptors.internal.DescriptorSupport
import app.descriptors.internal.GeneratedDescriptor
import app.future.sheets.DeclarationState
import app.image.request.RatingWidget
import app.lending.LendingFragment
import app.nav.Route
import app.navigation.AppState
import app.style.ImageStyle
import app.time.Timestamp
import app.trade.ui2.AddTPSLSheetState
import app.trade.ui2.HideSheetCoroutine
import buysell2.BuySellScreenState
import com.ralrevik.feature.future.chart.HorizontalChartActivity
import feature.future.FutureState
import feature.future.wallet.FWalletViewModel
import feature.future.wallet.WalletHistoryPagingSource
import feature.future.wallet.WalletScreenState
import future.listing.flow.FuturesListCoordinator
import io.realm.kotlin.internal.ManagedRealmMap
import io.realm.kotlin.internal.SuspendableNotifier
import java.util.Calendar
import profile.security.SecurityScreenState
import jalterel.buysell.QtBuySellScreenState
import jalterel.buysell.ToggleMarketSheetCoroutine
import jalterel.listing.QtListingScreenState
import jalterel.listing.ShowCoachMarkSheetCoroutine
import beldenor.BeldeNorScreenState
import beldenor.ToggleGoToBeldeNorSheet
import ui2.ActivityInitializer
import ralrevik.application.ui.compose.QtActivity
import ralrevik.application.ui.main.ui.instant.selection.SelectInstantPairActivity

/**
 * Produces one of several values from [input]; which one is chosen by [action].
 */
class ValueProvider(
    val input: Any?,
    val action: Int,
) : () -> Any? {
    /**
     * Each branch casts input without a check, so the caller must pair each selector with the
     * matching input type; a mismatch throws at the cast.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val campaignView = input as InAppView
                // Returns only message text for logging; no view is created here.
                return "InApp_8.2.0_ViewEngine createInApp() : Will try to create in-app view for campaign-id: ${campaignView.payload.campaignId}"
            }
            1 -> {
                val ratingWidget = input as RatingWidget
                return "InApp_8.2.0_ViewEngine createRatingBar() : Will create rating widget: $ratingWidget"
            }
            2 -> {
                val style = input as ImageStyle
                return "InApp_8.2.0_ViewEngine loadGif() : Real dimensions: ${Dimension(style.width.toInt(), style.height.toInt())}"
            }
            3 -> return Timestamp.parse(input as String).toEpochMillis()
            4 -> {
                (input as BuySellScreenState).updateProfit(-1.0, true)
                return Unit
            }
            5 -> {
                val futureData = input as FutureState
                futureData.futureAppNavigation.navController.navigate(Route.ChartRoute.instance.path, ConfigureAction(14))
                return Unit
            }
            // Returns an empty string when the extra is absent, so callers never receive null.
            6 -> return (input as HorizontalChartActivity).intent.getStringExtra("HorizontalChartUrl") ?: ""
            7 -> return (input as DeclarationState).listState.scrollIndex()
            8 -> return (input as FuturesListCoordinator).futuresListState.scrollOffset()
            9 -> {
                val state = input as AddTPSLSheetState
                // The sheet is hidden asynchronously; the Unit return does not wait for the
                // launched coroutine to finish.
                state.coroutineScope.launch(block = HideSheetCoroutine(state, null))
                return Unit
            }
            10 -> return (input as WalletScreenState).listState.scrollIndex()
            11 -> return WalletHistoryPagingSource((input as FWalletViewModel).repo)
            12 -> {
                (input as SecurityScreenState).toggleOtpSheet(false)
                return Unit
            }
            13 -> {
                val beldeNor = input as BeldeNorScreenState
                // The sheet-closing coroutine is launched but not awaited, so the URL can open
                // while the sheet is still closing.
                beldeNor.coroutineScope.launch(block = ToggleGoToBeldeNorSheet(false, beldeNor, null))
                ActivityInitializer.openUrl(beldeNor.context, "https://www.taxnodes.com/")
                return Unit
            }
            14 -> {
                (input as AppState).navigator.goBack()
                return Unit
            }
            15 -> {
                val state = input as QtBuySellScreenState
                state.coroutineScope.launch(block = ToggleMarketSheetCoroutine(false, state, null))
                // The market sheet is dismissed asynchronously while the summary sheet is switched
                // on at once.
                state.toggleSummarySheet(true)
                return Unit
            }
            // Only the size is read, so the element type of the list doesn't matter.
            16 -> return (input as List<Any>).size
            17 -> {
                val state = input as QtListingScreenState
                state.coroutineScope.launch(block = ShowCoachMarkSheetCoroutine(state, null))
                return Unit
            }
            18 -> return ManagedRealmMap.d(input as ManagedRealmMap)
            19 -> return SuspendableNotifier.a(input as SuspendableNotifier)
            20 -> {
                val descriptor = input as GeneratedDescriptor
                return DescriptorSupport.combine(descriptor, descriptor.typeParameterDescriptors.value as Array<Descriptor>)
            }
            21 -> {
                val intent = (input as QtActivity).intent
                // A null intent and a missing extra both yield an empty string.
                return (intent?.extras?.getString("quoteCurrency")
                    ?: "")
            }
            22 -> {
                val activity = input as SelectInstantPairActivity
                return activity.binding.layoutNoPair
            }
            23 -> {
                val fragment = input as LendingFragment
                val arguments = fragment.arguments
                // When the fragment has no arguments the result defaults to false.
                return (arguments?.getBoolean("is_home_dashboard")
                    ?: false)
            }
            else -> {
                // The input here must be a Long or null; a non-null millis value is returned as it
                // is.
                val millis = input as Long?
                if (millis == null) {
                    // Falls back to 1 January 2014 when no date is given.
                    val calendar = Calendar.getInstance()
                    // Calendar fields are passed as raw ints: 1 is Calendar.YEAR, 2 is
                    // Calendar.MONTH (zero-based, so 1 - 1 is January) and 5 is
                    // Calendar.DAY_OF_MONTH. The hour, minute, second and millisecond keep the
                    // current time's values, so the result is not midnight.
                    calendar.set(1, 2014)
                    calendar.set(2, 1 - 1)
                    calendar.set(5, 1)
                    return calendar.timeInMillis
                }
                return millis
            }
        }
    }
}
