/*
 * Wraps one captured object and a case number into a no-argument function. Each call casts the
 * object to the type its case expects, then returns a log message, a computed value or the result
 * of a side effect. The case number is fixed at construction, so target and case must be paired
 * correctly: a mismatched target throws ClassCastException on invoke. Any number outside 0 to 18
 * falls to the last branch, which treats the target as a WalletActivity.
 */
package app.image

import app.cyravio.listing.CryptoPackScreenState
import app.datefilter.DateRangeSheet
import app.history.HistoryPager
import androidx.core.content.res.ResourcesCompat
import app.history.OverviewViewModel
import app.image.request.Insets2
import app.image.request.RatingWidget
import app.json.toMap
import app.orders.ui.OrderFilterSheet
import app.trading.TradeBookBottomSheetState
import com.ralrevik.feature.future.chart.HorizontalChartActivity
import feature.future.wallet.WalletScreenState
import io.realm.kotlin.internal.FrozenRealmReference
import io.realm.kotlin.internal.ManagedRealmMap
import io.realm.kotlin.internal.RealmImpl
import pelmetor.HideSheetSuspendLambda
import pelmetor.PelmeTorSheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import org.json.JSONObject
import push.actions.Action
import ui2.OrderType
import ralrevik.application.R
import ralrevik.application.ui.compose.QtActivity
import ralrevik.application.ui.main.ui.instant.selection.SelectCurrencyActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import kotlinx.coroutines.launch

internal class ConfiguredLambda(private val target: Any?, private val caseIndex: Int, ) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            target as InAppView
            "InApp_8.2.0_ViewEngine getStyleDimensionsToExclude() : primaryContainerExcludeDimen: ${target.primaryContainerExcludeDimen}"
        }

        1 -> {
            target as RatingWidget
            "InApp_8.2.0_ViewEngine createContainer() : Display type of widget is false. Will not create widget. $target"
        }

        2 -> {
            target as Action
            "InApp_8.2.0_ViewEngine onClick() : Will execute actionType: $target"
        }

        3 -> {
            target as Insets2
            "InApp_8.2.0_ViewEngine createImageView() : Image marginSpacing: $target"
        }

        4 -> {
            target as String
            // Parses the string as a JSON object and converts it with toMap; malformed text makes
            // the JSONObject constructor throw JSONException.
            JSONObject(target).toMap()
        }

        5 -> {
            target as CryptoPackScreenState
            // True only while the pager shows its first page.
            target.pagerState.currentPage == 0
        }

        6 -> {
            target as OverviewViewModel
            HistoryPager(
                target.state.value.id,
                target.repo
            )
        }

        7 -> {
            target as TradeBookBottomSheetState
            // Tab index 1 selects the trades list and any other index reads the order book list,
            // so the result tells whether the list on the current tab can scroll back toward its
            // top.
            if (target.selectedTab.intValue == 1) {
                target.tradesListState.canScrollBackward
            } else {
                target.orderBookListState.canScrollBackward
            }
        }

        8 -> {
            target as HorizontalChartActivity
            target.finish()
        }

        9 -> {
            target as PelmeTorSheetState
            // Starts the hide step in the sheet's own coroutine scope and returns Unit at once,
            // without waiting for the hide to finish.
            target.coroutineScope.launch { HideSheetSuspendLambda(target)(this) }
            Unit
        }

        10 -> {
            target as WalletScreenState
            target.isLoading.value = false
        }

        11 -> {
            @Suppress("UNCHECKED_CAST")
            (target as androidx.activity.result.ActivityResultLauncher<String>).launch("image/*")
        }

        12 -> {
            // Yields true once the pull goes past the full threshold (progress above 1) or while a
            // refresh is already running.
            target as PullToRefreshState

            (target.progress > 1F) || target.isRefreshing
        }

        13 -> {
            ManagedRealmMap.g(target as ManagedRealmMap<*, *>)
        }

        14 -> {
            RealmImpl.a(target as FrozenRealmReference)
        }

        15 -> {
            target as QtActivity
            // Reads the "type" extra and uses Market's value when the key is absent; a missing
            // intent or extras bundle gives an empty string instead.
            val type = target.getIntent()?.extras?.getString(
                "type",
                OrderType.Market.value,
            )
                ?: ""
            // Matching ignores case, so "LIMIT" gives Limit, while any other text, including the
            // empty string, ends up as Market.
            when {
                type.equals("market", ignoreCase = true) -> OrderType.Market
                type.equals("limit", ignoreCase = true) -> OrderType.Limit
                else -> null
            } ?: OrderType.Market
        }

        16 -> {
            target as SelectCurrencyActivity
            target.binding.noSearchLayout
        }

        17 -> {
            target as DateRangeSheet
            // The label gets the medium font and hint colours only when no end date has been
            // chosen; in both cases it is then enabled.
            if (target.endDateText.isEmpty()) {
                target.mBinding.amountLabel.setTypeface(
                    ResourcesCompat.getFont(target.requireContext(), R.font.montserrat_medium)
                )
                target.mBinding.amountLabel.setTextColor(target.resources.getColor(R.color.hintColor))
                target.mBinding.amountLabel.setHintTextColor(target.resources.getColor(R.color.hintColor))
            }
            target.mBinding.amountLabel.setEnabled(true)
        }

        18 -> {
            target as OrderFilterSheet

            // requireActivity throws IllegalStateException if the sheet is not attached to an
            // activity.
            target.requireActivity()
        }

        else -> {
            target as WalletActivity
            target
                .intent
                ?.extras
                ?.getString("deeplink")
                ?.let {
                    Regex("wallet/(.*)").find(it)?.groupValues?.get(1)
                }
                ?: ""
        }
    }
}
