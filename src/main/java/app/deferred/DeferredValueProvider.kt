/*
 * Runs the third dispatcher of this kind: `kind` chooses a branch and `target` is cast to the type
 * that branch needs, all at invoke time. The file-level suppressions and opt-in let kind 19 read
 * typeParameterDescriptors from kotlinx.serialization's internal PluginGeneratedSerialDescriptor.
 * Branches return Unit for UI effects, or booleans, strings, a decoded config or a pager. Kinds 3
 * and 10 mirror kinds 3 and 8 of DeferredActionInvoker: the first decodes what that one encodes,
 * and the second builds a pager from the same repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.deferred

import android.app.Activity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.res.ResourcesCompat
import app.country.ZConfigurationRaw
import app.datefilter.DateRangeSheet
import futures.FuturesFragment
import app.filter.MultiSelectionSheetState
import app.future.sheets.DeclarationState
import app.image.request.ContainerStyleHolder
import app.image.style.ButtonStyle
import app.provider.ItemProvider
import app.transactions.pager.TransactionHistoryPager
import app.wallet.transfer.FundTransferSheetState
import buysell2.BuySellScreenState
import com.clevertap.android.sdk.InAppNotificationActivity
import com.clevertap.android.sdk.a_2
import com.clevertap.android.sdk.dismissInApp
import com.ralrevik.feature.future.chart.HorizontalChartActivity
import cyravio.detail.DetailScreenStates
import feature.future.wallet.WalletScreenState
import future.listing.flow.FuturesListCoordinator
import io.realm.kotlin.internal.ManagedRealmMap
import io.realm.kotlin.internal.RealmImpl
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import state.webscreen.WebScreenState
import beldenor.BeldeNorScreenState
import beldenor.toggleGoToBeldeNorSheet
import transactions.TransactionHistoryViewModel
import ralrevik.application.ui.compose.QtActivity

/**
 * `target` must have the type the chosen branch casts to; a mismatch throws a cast exception only
 * when invoke runs.
 */
class DeferredValueProvider(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = (target as a_2).c
            // The in-app is dismissed only when the held activity is an InAppNotificationActivity;
            // otherwise this branch has no effect.
            if (activity is InAppNotificationActivity) {
                activity.dismissInApp(null)
            }
            Unit
        }
        1 -> {
            "InApp_8.2.0_ViewEngine createContainer() : ${target as ContainerStyleHolder}"
        }
        2 -> {
            "InApp_8.2.0_ViewEngine createButton() : Style: ${target as ButtonStyle}"
        }
        3 -> {
            // Malformed JSON throws a SerializationException out of invoke, and a non-String
            // target throws a cast exception.
            Json.decodeFromString(ZConfigurationRaw.serializer(), target as String)
        }
        4 -> {
            (target as SoftwareKeyboardController?)?.hide()
            Unit
        }
        5 -> {
            target as DetailScreenStates
            // The scroll animates in the state's scope, so invoke returns before the list reaches
            // the top.
            target.scope.launch { target.listState.animateScrollTo(0) }
            Unit
        }
        6 -> {
            (target as BuySellScreenState).updateProfit(1.0, true)
            Unit
        }
        7 -> {
            with(target as HorizontalChartActivity) {
                setResult(Activity.RESULT_OK, intent.putExtra("GoToTrade", true))
                finish()
            }
            Unit
        }
        8 -> {
            (target as DeclarationState).listState.canScrollBackward
        }
        9 -> {
            with(target as FuturesListCoordinator) {
                // This is true only when the list can scroll in neither direction, for example
                // when every item fits on screen or the list is empty.
                !futuresListState.canScrollForward && !futuresListState.canScrollBackward
            }
        }
        10 -> {
            TransactionHistoryPager(repository = (target as TransactionHistoryViewModel).repository)
        }
        11 -> {
            (target as WalletScreenState).listState.canScrollBackward
        }
        12 -> {
            (target as FundTransferSheetState).processing.value = false
            Unit
        }
        13 -> {
            target as BeldeNorScreenState
            target.scope.launch {
                toggleGoToBeldeNorSheet(true, target)
            }
            Unit
        }
        14 -> {
            target as WebScreenState
            target.scope.launch { target.hideCoachMarks() }
            Unit
        }
        15 -> {
            (target as MultiSelectionSheetState<*>).selectedItems.value.isNotEmpty()
        }
        16 -> ManagedRealmMap.f(target as ManagedRealmMap<*, *>)
        17 -> RealmImpl.c(target as RealmImpl)
        18 -> {
            // Only the first element is used, so an empty list throws IndexOutOfBoundsException.
            target as List<*>
            (target[0] as ItemProvider).provide()
        }
        19 -> {
            target as PluginGeneratedSerialDescriptor
            target.typeParameterDescriptors
        }
        20 -> {
            target as QtActivity
            // This returns an empty string when the intent, the extras or the "coinCode" key is
            // missing.
            target.intent?.extras?.getString("coinCode") ?: ""
        }
        21 -> {
            target as FuturesFragment
            target.arguments?.getString("deeplink")?.let {
                // The unanchored, greedy match returns everything after the first "futures/", so
                // "x/futures/BTC-PERP" gives "BTC-PERP". A missing deeplink or no match gives "".
                Regex("futures/(.*)").find(it, 0)?.groupValues?.get(1)
            } ?: ""
        }
        else -> {
            target as DateRangeSheet
            // This mirrors DeferredActionInvoker kind 22, but it checks the end date and styles
            // the amount label, and that label is enabled either way.
            if (target.endDateText.isEmpty()) {
                val typeface = ResourcesCompat.getFont(target.requireContext(), 2131296265)
                target.mBinding.amountLabel.typeface = typeface
                target.mBinding.amountLabel.setTextColor(target.resources.getColor(2131099802))
                target.mBinding.amountLabel.setHintTextColor(target.resources.getColor(2131099802))
            }
            target.mBinding.amountLabel.isEnabled = true
            Unit
        }
    }
}
