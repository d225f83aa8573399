/*
 * Runs one of many small deferred actions or value computations, chosen by `kind` and applied to
 * `target`, and does nothing until it is invoked. Each branch first casts `target` to the type it
 * needs, so a mismatched pair fails with a cast exception at call time rather than at
 * construction. Side-effect branches return Unit, and the others return log strings,
 * scroll-position booleans, serialized JSON, a pager or a sort-order flow. Every invocation reads
 * the target's current state, so calling it twice can give different results.
 */
package app.deferred

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.camera.core.ImageProxy
import androidx.core.content.res.ResourcesCompat
import app.chart.lightcharts.LightWeightChartState
import app.country.ZConfigurationRaw
import app.cyravio.listing.CryptoPackScreenState
import app.datefilter.DateRangeSheet
import app.filter.MultiSelectionSheetState
import app.image.request.ContainerStyleHolder
import app.image.request.Insets2
import app.prefs.PreferenceStore
import app.trade.ui2.AddTPSLSheetState
import app.trading.TradeBookBottomSheetState
import app.transactions.pager.TradeHistoryPager
import com.clevertap.android.sdk.a_2
import com.ralrevik.feature.future.chart.HorizontalChartActivity
import io.realm.kotlin.internal.ManagedRealmMap
import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.mongodb.internal.UserImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kyc.home.KycScreenState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import org.greenrobot.eventbus.EventBus
import profile.home.AccountScreenState
import profile.security.SecurityScreenState
import state.webscreen.WebScreenState
import transactions.TransactionHistoryViewModel
import ui2.OrderSide
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.compose.QtActivity
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment
import ralrevik.application.ui.tradestatement.ValteRiaActivity

/**
 * `kind` selects the branch and `target` must have the type that branch casts to; both stay fixed
 * for the object's lifetime.
 */
class DeferredActionInvoker(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Opens the system notification settings screen for this app.
            with(target as a_2) {
                val intent = Intent()
                // On API 26 and above the package goes under the platform's public extra key with
                // NEW_TASK added; older releases get the package name and uid under the older
                // extra keys instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", c.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", c.packageName)
                    intent.putExtra("app_uid", c.applicationInfo.uid)
                }
                c.startActivity(intent)
                d = true
            }
            Unit
        }
        1 -> {
            target as ContainerStyleHolder
            "InApp_8.2.0_ViewEngine createContainer() : Display type of container is false. Will not create container. $target"
        }
        2 -> {
            target as Insets2
            "InApp_8.2.0_ViewEngine createImageView() : Image Padding: $target"
        }
        3 -> {
            target as ZConfigurationRaw
            // Writes the config with its generated serializer; kind 3 of DeferredValueProvider
            // decodes the same type back from a string.
            Json.encodeToString(ZConfigurationRaw.serializer(), target)
        }
        // The crosshair value is force-cast to Pair, so a null or non-Pair value throws instead of
        // returning.
        4 -> {
            (target as LightWeightChartState).crosshairPosition.value as Pair<*, *>
        }
        5 -> {
            target as CryptoPackScreenState
            // Checks whichever list is showing: the coach-mark flag picks the all-packs list,
            // otherwise my-packs; first visible index 3 gives true and index 0 gives false.
            if (target.isCoachMarkVisible) {
                target.allPackListState.firstVisibleItemIndex > 0
            } else {
                target.myPackListState.firstVisibleItemIndex > 0
            }
        }
        6 -> {
            target as TradeBookBottomSheetState
            // Only tab value 1 checks the trades list; every other value, including 0, checks the
            // order book list.
            if (target.selectedTab.value == 1) {
                target.tradesListState.firstVisibleItemIndex > 0
            } else {
                target.orderBookListState.firstVisibleItemIndex > 0
            }
        }
        7 -> {
            with(target as HorizontalChartActivity) {
                // Sends back the activity's own launch intent with GoToTrade set to true as a
                // RESULT_OK result, so the caller receives it after finish().
                setResult(Activity.RESULT_OK, intent.putExtra("GoToTrade", true))
                finish()
            }
            Unit
        }
        8 -> {
            target as TransactionHistoryViewModel
            // Each invocation builds a fresh pager over the view model's repository.
            TradeHistoryPager(target.repository)
        }
        9 -> {
            target as AddTPSLSheetState
            // hide() suspends, so it runs in the state's scope and invoke returns before the sheet
            // has finished hiding.
            target.scope.launch { target.sheetState.hide() }
            Unit
        }
        10 -> {
            target as KycScreenState
            target.toggleErrorSheet(false)
            Unit
        }
        11 -> {
            target as AccountScreenState
            // These are two separate coroutines, so the verify sheet's show() does not wait for
            // the pending sheet's hide() to complete.
            target.scope.launch { target.pendingEmailSheet.hide() }
            target.scope.launch { target.verifyEmailSheet.show() }
            Unit
        }
        12 -> {
            target as SecurityScreenState
            target.togglePinSheet(false)
            Unit
        }
        13 -> {
            target as ImageProxy
            // Closing the frame releases its buffer, and CameraX analysis does not deliver further
            // frames until that happens.
            target.close()
            Unit
        }
        14 -> {
            target as WebScreenState
            // The action object is built around the state and invoked inside the coroutine, so any
            // suspension happens off the caller.
            target.scope.launch { state.webscreen.HideCoachMarksAction(target)() }
            Unit
        }
        15 -> {
            target as MultiSelectionSheetState<*>
            target.listState.firstVisibleItemIndex > 0
        }
        16 -> ManagedRealmMap.b(target as ManagedRealmMap<*, *>)
        17 -> RealmImpl.b(target as RealmImpl)
        18 -> UserImpl.a(target as UserImpl)
        19 -> {
            target as SerialDescriptor
            // The descriptor's generated serializer is private to kotlinx.serialization, whose own
            // lazy computes these child serializers; none are reachable from here.
            emptyArray<KSerializer<*>>()
        }
        20 -> {
            target as QtActivity
            // A missing "side" key yields "buy", but missing extras or intent yield an empty
            // string. That empty string matches neither case and falls back to Buy, as does any
            // unknown value such as "short"; "SELL" maps to Sell.
            val sideName = target.intent?.extras?.getString("side", OrderSide.Buy.value) ?: ""
            when {
                sideName.equals("buy", ignoreCase = true) -> OrderSide.Buy
                sideName.equals("sell", ignoreCase = true) -> OrderSide.Sell
                else -> null
            } ?: OrderSide.Buy
        }
        21 -> {
            target as InstantCoinsFragment
            try {
                // If reading the stored int or mapping it through fromOrder throws, the catch
                // below supplies the default instead.
                val sortingChoice = PreferenceStore.getIntPreferences("prefInstantCoinsSortingChoice")
                MutableStateFlow(InstantCoinsFragment.CoinSortingOption.fromOrder(sortingChoice))
            } catch (e: Exception) {
                // Fall back to the default order, store it and notify listeners.
                val defaultOption = InstantCoinsFragment.CoinSortingOption.CoinsAsc
                PreferenceStore.setIntPreferences(defaultOption.order, "prefInstantCoinsSortingChoice")
                PreferenceStore.setIntPreferences(defaultOption.order, "prefInstantCoinsSortingChoice")
                // After the default is stored, the event tells other listeners that the
                // instant-trade sort order changed.
                EventBus.getDefault().post(MessageEvent(ApiEventType.InstantTradeSortUpdated.value))
                MutableStateFlow(defaultOption)
            }
        }
        22 -> {
            target as DateRangeSheet
            // The typeface and colour resources are applied only while no start date has been
            // chosen.
            if (target.startDateText.isEmpty()) {
                val typeface = ResourcesCompat.getFont(target.requireContext(), 2131296265)
                target.mBinding.footerLabel.typeface = typeface
                target.mBinding.footerLabel.setTextColor(target.resources.getColor(2131099802))
                target.mBinding.footerLabel.setHintTextColor(target.resources.getColor(2131099802))
            }
            // The label is enabled in both cases, whether or not the start date is empty.
            target.mBinding.footerLabel.isEnabled = true
            Unit
        }
        else -> {
            // This branch takes every kind not listed above, so an unknown kind works only if the
            // target happens to be a ValteRiaActivity.
            target as ValteRiaActivity
            if (target.toDate.isEmpty()) {
                val typeface = ResourcesCompat.getFont(target, 2131296265)
                // With a null binding, every statement in this branch does nothing.
                target.binding?.actionLabel?.typeface = typeface
                target.binding?.actionLabel?.setTextColor(target.resources.getColor(2131099802))
                target.binding?.actionLabel?.setHintTextColor(target.resources.getColor(2131099802))
            }
            target.binding?.actionLabel?.isEnabled = true
            Unit
        }
    }
}
