/*
 * Bundles many small callbacks into one function object: each instance pairs a captured receiver
 * with a branch number, and invoke casts both the receiver and its argument to the types that
 * branch needs, then runs it. The branches cover logging, wallet mapping, bearer-token setup,
 * Compose backgrounds, analytics payloads, navigation, filter selection, screen changes and paged
 * order-list state. Kind is fixed at construction, so one instance always runs the same branch.
 * Callers must pass a target and an argument of exactly that branch's types, because each cast
 * throws ClassCastException otherwise.
 */
package future.network

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.banner.ToastTypeColor
import app.banner.ToggleState
import app.datefilter.DateRangeSheet
import app.filter.MultiSelectionSheetState
import app.kyc.navigation.KycNavigator
import app.nav.AppNavigator
import app.nav.NavAction
import app.nav.graph.Destination
import app.nav.graph.ProfileNavigator
import app.nav.graph.handleAction
import app.nav.handle
import app.orders.ui.LoadingIndicator
import app.orders.ui.OrderFilterSheet
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui2.OrderHomeBackClickListener
import app.orders.ui2.OrdersFilterClickListener
import app.portfolio.ui.CoinActionSheet
import app.portfolio.ui.CoinDetailSheet
import app.portfolio.ui.PortfolioCoinAdapter
import app.portfolio.ui.PortfolioCoinsFragment
import app.portfolio.ui.PortfolioOverviewFragment
import app.prefs.PreferenceStore
import app.jalterel.nav.NavDestination
import app.jalterel.nav.TradeNavigator
import app.jalterel.nav.handleEvent
import app.setup.EventPayload
import app.exchange.myorders.BuySellButtonListener
import app.ui.ErrorSnackbar
import app.ui.common2.ClickBinder
import app.ui2.FilterItem
import api2.ApiClient
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import feature.future.FutureMainContainerState
import kyc.ui.AadharConsentBottomSheet
import logging.LogLevel
import jalterel.buysell.OrderExecutionUiState
import kotlinx.serialization.descriptors.SerialDescriptor
import beldenor.ClearStateDisposable
import beldenor.BeldeNorViewModel
import theme.ColorScheme
import ui2.Marker
import feature.wallet.response.WalletBalanceResponse
import wallet.repo.WalletRepoImpl
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.MainActivity
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel.OrderSummaryState
import ralrevik.application.ui.main.ui.portfolio.models.OverviewInfo
import ralrevik.application.ui.support.SupportCenterActivity
import ralrevik.application.ui.webview.WebViewForLinksActivity
import ralrevik.application.utils.GsonHolder
import ralrevik.application.utils.Utils
import ralrevik.application.utils.showSnackbar
import com.ralrevik.core.db.objects.ZInstantCoin

/**
 * target is the receiver each branch works on and kind selects the branch; kinds 0 to 26 have
 * their own branches, and any other number runs the final one, which needs a String target.
 */
class SwitchLambda(
  val target: Any,
  val kind: Int,
) : (Any?) -> Any? {
  /**
   * Most branches return Unit, but some hand back a value: a mapped model, a Modifier, a Boolean,
   * a String, a ClearStateDisposable, or null in kind 18.
   */
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> {
        target as FUserSocket
        value as List<*>
        val logger = target.logger
        val tag = logger.tag
        val level = LogLevel.Debug
        // Logs only when the configured minimum level compares at or below Debug.
        if (logger.config.minLevel.compareTo(level) <= 0) {
          logger.log(level, tag, "Status : Disconnected", null)
        }
        Unit
      }
      1 -> {
        target as WalletRepoImpl
        value as List<*>
        // The list must hold at least one element: an empty list makes !! throw, and a first
        // element that is not a WalletBalanceResponse fails the cast.
        target.balanceMapper.toModel(value.firstOrNull()!! as WalletBalanceResponse)
      }
      2 -> {
        target as ApiClient
        value as BearerAuthConfig
        // Loading and refreshing share one source, so when Ktor asks for a refresh after a 401 the
        // retry uses whatever storedTokens returns at that moment.
        value.loadTokens { target.storedTokens() }
        value.refreshTokens { target.storedTokens() }
        Unit
      }
      3 -> {
        target as ColorScheme
        value as Modifier
        value.background(target.icon.primary())
      }
      4 -> {
        target as Map<*, *>
        value as EventPayload
        // Turns GA4 off for this event before copying every map entry into the payload; the map's
        // keys are assumed to be Strings.
        value.ga4Enabled = false
        @Suppress("UNCHECKED_CAST")
        value.addParams(target as Map<String, Any>)
        Unit
      }
      5 -> {
        target as FutureMainContainerState
        value as String
        // Forwards the selected string unchanged to the container's listener.
        target.selectListener.invoke(value)
        Unit
      }
      6 -> {
        target as AppNavigator
        value as NavAction
        // The action decides how to drive the navigator; this branch only supplies the navigator
        // to it.
        value.handle(target)
        Unit
      }
      7 -> {
        target as KycNavigator
        value as NavOptionsBuilder
        // Popping up to the graph's own id inclusively clears that graph's whole back stack, and
        // single-top keeps the destination from being stacked twice.
        value.popUpTo(target.navController.graph.id) { inclusive = true }
        value.launchSingleTop = true
        Unit
      }
      8 -> {
        target as ProfileNavigator
        value as Destination
        value.handleAction(target)
        Unit
      }
      9 -> {
        target as BeldeNorViewModel
        value as DisposableEffectScope
        // Returns a ClearStateDisposable holding the view model as the result of the disposable
        // effect.
        ClearStateDisposable(target)
      }
      10 -> {
        target as OrderExecutionUiState
        value as FilterItem
        // Yields true for every progress state except Marker.InProgress.
        target.progressState !is Marker.InProgress
      }
      11 -> {
        target as ZInstantCoin
        value as EventPayload
        // Limits the event to MoEngage: all-platform and GA4 are off and MoEngage is on, and the
        // trade pair name is added with the label Coin Pair.
        value.allPlatforms = false
        value.ga4Enabled = false
        value.moEngageEnabled = true
        value.addField(
          target.tradePairName,
          "Coin Pair",
        )
        Unit
      }
      12 -> {
        target as TradeNavigator
        value as NavDestination
        value.handleEvent(target)
        Unit
      }
      13 -> {
        target as MultiSelectionSheetState<app.ui2.FilterItem>
        value as ToggleState
        // On selects every item from allItems and Off empties the selection; any other toggle
        // value leaves both states unchanged. E.g. On with three filters in allItems gives a
        // selection of those three, with duplicates collapsed by toSet.
        if (value == ToggleState.On) {
          target.selectAllState.value = ToggleState.On
          target.selectedItems.value =
              target.allItems.value.toSet()
        }
        if (value == ToggleState.Off) {
          target.selectAllState.value = ToggleState.Off
          target.selectedItems.value = emptySet()
        }
        Unit
      }
      14 -> {
        target as ToastTypeColor
        value as Modifier
        // Paints the modifier with the toast type's background colour.
        value.background(target.background)
      }
      15 -> {
        target as SerialDescriptor
        value as Int
        // E.g. element 0 named id whose descriptor has serialName kotlin.Int yields "id:
        // kotlin.Int"; an index outside the descriptor's elements throws.
        target.getElementName(value) + ": " + target.getElementDescriptor(value).serialName
      }
      16 -> {
        target as NewAccountActivity
        value as OnBackPressedCallback
        // Replaces this screen with MainActivity: start the new activity, finish this one, then
        // set the transition, which Android only honours when called right after startActivity or
        // finish.
        target.startActivity(
          Intent(
              target,
              MainActivity::class.java,
          )
        )
        target.finish()
        target.overridePendingTransition(
            2130772032,
            2130772035,
        )
        Unit
      }
      17 -> {
        target as CoinDetailActivity
        value as View
        // Without session credentials the user is sent to log in instead of to the receive screen.
        if (Utils.hasSessionCredentials()) {
          target.openSendReceive(AddressSource.ReceiveAddress.value)
        } else {
          target.screenName
          target.requestLogin()
        }
        Unit
      }
      18 -> {
        target as BuySellButtonListener
        value as EventPayload
        // Sends to GA4 only, not all platforms. The trade pair name must contain a hyphen: e.g.
        // BTC-INR gives coin_name BTC and currency INR, while a name with no hyphen makes index 1
        // throw.
        value.allPlatforms = false
        value.ga4Enabled = true
        value.addParam(
          target.fragment
              .side,
          "type",
        )
        value.addParam(
          TradeManager.getInstance().currentTradePair.tradePairName
              .split("-")[0],
          "coin_name",
        )
        value.addParam(
          "exchange",
          "platform",
        )
        value.addParam(
          TradeManager.getInstance().currentTradePair.tradePairName
              .split("-")[1],
          "currency",
        )
        // Unlike the other event branches, this one returns null rather than Unit.
        null
      }
      19 -> {
        target as AadharConsentBottomSheet
        value as View
        // lateinit access throws if the handler was never set
        target.documentSelectionHandler.onSelectionFailed()
        Unit
      }
      20 -> {
        target as OrderFilterSheet
        value as View
        // Shows the loading indicator on the date range option before the sheet opens; the current
        // field text, blank or not, is passed on to DateRangeSheet.
        LoadingIndicator.show(target.mBinding.llDaterangeOption)
        val userDate = target.mBinding.amountText.text.toString()
        val sheet =
            if (userDate.length > 0) DateRangeSheet(userDate) else DateRangeSheet("")
        // Shown through the child fragment manager under the tag DateBottomSheet, so the sheet
        // belongs to this filter sheet's fragment.
        sheet.show(
          target.childFragmentManager,
          "DateBottomSheet",
        )
        Unit
      }
      21 -> {
        target as OpenOrdersFragment
        value as CombinedLoadStates
        // Runs on every combined load-state change; the item count is cached first so the later
        // checks and the parent fragment see the current size.
        target.itemCount = target.mainListAdapter.itemCount
        if (target.itemCount > 0) {
          (target.parentFragment as OrderHomeFragment).hasNoEntries = false
        }
        // The footer loader is only touched once the initial loader's visibility is not 0 and at
        // least 20 items are listed; it is set to 0 while append is loading and to 8 otherwise.
        if (target.binding.initialLoader.visibility != 0 &&
                target.mainListAdapter.itemCount > 19
        ) {
          if (value.append is LoadState.Loading) {
            target.binding.footerLoader.visibility = 0
          } else {
            target.binding.footerLoader.visibility = 8
          }
        }
        // Errors are looked up in prepend, then append, then refresh, and the first one found is
        // used.
        val error =
            value.prepend as? LoadState.Error ?: value.append as? LoadState.Error ?: value.refresh as?
                LoadState.Error
        if (error != null) {
          // The error message is parsed as a response so that its status code and description can
          // steer the UI.
          val response = GsonHolder.responseOf(
            error.error.message,
          )
          // An empty list with NoRecordsFound hides tab 0's filter buttons and picks an empty
          // state.
          if (target.mainListAdapter.itemCount == 0 &&
                  response.statusCode == ResponseCode.NoRecordsFound.value
          ) {
            (target.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(0)
            // selectFirstOtcPair is called first, and the instant pair list is checked only if it
            // returned true.
            val hasTradeable =
                TradeManager.getInstance().selectFirstOtcPair() &&
                    !TradeManager.getInstance().instantTradePairs
                    .isEmpty()
            val exchangeAllowed =
                PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
            // The four branches cover every case: filtering wins; otherwise no tradeable pair
            // gives NoOrdersExchange, and with one the exchange preference picks between the
            // combined and the single empty state. E.g. no filter, tradeable true and exchange
            // false gives NoOrdersJalteRel.
            if (target.isFilterEnabled) {
              target.viewModel.emptyState = EmptyStateType.NoEntriesFound
            } else if (!hasTradeable) {
              target.viewModel.emptyState = EmptyStateType.NoOrdersExchange
            } else if (hasTradeable && exchangeAllowed) {
              target.viewModel.emptyState = EmptyStateType.NoOrdersJalteRelAndExchange
            } else if (hasTradeable && !exchangeAllowed) {
              target.viewModel.emptyState = EmptyStateType.NoOrdersJalteRel
            }
            val emptyState = target.viewModel.emptyState
            if (emptyState != null) {
              target.showEmptyState(emptyState)
            }
            // The filter text in the empty-state layout is bound to OrdersFilterClickListener for
            // tab 0.
            ClickBinder.bind(
              OrdersFilterClickListener(target, 0),
              target.binding.emptyStateLayout.txtFilter,
            )
          } else {
            // Items already listed together with NoRecordsFound show the no-records layout and tab
            // 0's filter buttons, and bind its filter text to the back click listener.
            if (target.mainListAdapter.itemCount > 0 &&
                    response.statusCode == ResponseCode.NoRecordsFound.value
            ) {
              target.canLoadMore = true
              target.binding.noRecordsLayout.container.visibility = 0
              (target.parentFragment as OrderHomeFragment).showFilterButtonsForTab(0)
              ClickBinder.bind(
                  OrderHomeBackClickListener(
                      target,
                      0,
                  ),
                  target.binding.noRecordsLayout.txtFilter,
              )
            } else {
              // Any other error hides the no-records layout and the filter buttons and reports the
              // server's status description in an error snackbar.
              target.binding.noRecordsLayout.container.visibility = 8
              (target.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(0)
              showSnackbar(
                target.requireActivity(),
                target.getString(
                  2131953593,
                ),
                response.statusDescription,
                ErrorSnackbar.ErrorLevel.ERROR,
              )
            }
          }
        } else if (target.mainListAdapter.itemCount > 0) {
          // With no error and items present, the NoVieW empty state is shown and tab 0's filter
          // buttons come back.
          target.showEmptyState(EmptyStateType.NoVieW)
          (target.parentFragment as OrderHomeFragment).showFilterButtonsForTab(0)
        }
        Unit
      }
      22 -> {
        target as OrderSummaryFragment
        value as OrderSummaryState?
        if (value is OrderSummaryState.Failed) {
          // On failure the loading flag is cleared and the layout reapplied before the description
          // appears in an error snackbar; a null state, or any state other than Failed or Loaded,
          // changes nothing.
          target.binding.setLoading(false)
          target.applyScreenLayout()
          showSnackbar(
            target.requireActivity(),
            value.statusDescription,
            null,
            ErrorSnackbar.ErrorLevel.ERROR,
          )
        } else if (value is OrderSummaryState.Loaded) {
          target.bindOrderSummary(value.data)
        }
        Unit
      }
      23 -> {
        target as CoinDetailSheet
        value as View
        // Dismisses the sheet, then opens the link screen with a string resource and an empty
        // second argument.
        target.dismiss()
        WebViewForLinksActivity.Launcher.start(
          target.requireActivity(),
          target.getString(
            2131953893,
          ),
          "",
        )
        Unit
      }
      24 -> {
        target as PortfolioCoinsFragment
        // Each emission redraws the whole list, but only when the list's adapter is a
        // PortfolioCoinAdapter; otherwise nothing happens.
        value as Boolean?
        (target.portfolioCoinsBinding.itemList.adapter as? PortfolioCoinAdapter)?.notifyDataSetChanged()
        Unit
      }
      25 -> {
        target as PortfolioOverviewFragment
        // Binds from the view model's current overview rather than from the emitted value, and
        // skips binding while that overview is null.
        value as Boolean?
        (target.viewModel.overview.value as OverviewInfo?)?.let { overviewInfo ->
          target.bindOverviewInfo(overviewInfo)
        }
        Unit
      }
      26 -> {
        target as CoinActionSheet
        value as View
        // The sheet is dismissed before the support screen is started from its context.
        target.dismiss()
        target.startActivity(
          Intent(
              target.requireContext(),
              SupportCenterActivity::class.java,
          )
        )
        Unit
      }
      else -> {
        // Every kind outside 0 to 26, negative ones included, lands here; the String target is
        // added under menu_item, with GA4 on and all-platform off.
        target as String
        value as EventPayload
        value.addField(
          target,
          "menu_item",
        )
        value.allPlatforms = false
        value.ga4Enabled = true
        Unit
      }
    }
  }
}
