/*
 * Dispatches calls of one one-argument function type to one of twenty-seven indexed bodies or a
 * fallback, chosen by caseIndex, which is fixed at construction. capturedValue supplies the object
 * each body works on, and p1 supplies the call's argument. Each body casts both to the types it
 * expects, so a mismatched pairing fails with ClassCastException when invoked. Bodies act on their
 * captured object, the argument and singletons such as TradeManager, PreferenceStore, EventBus or
 * WarningMessageManager. Most bodies return Unit; some return a computed value and one returns
 * null. The file-level suppression lets Kotlin accept references to declarations it would
 * otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package oe

import app.sendaddress.SendAddressFragment as AddressBookFragment
import app.setup.EventPayload
import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.camera.view.PreviewView
import app.ui.common2.ClickBinder
import app.exchange.coinlist.TrendingFragment
import com.ralrevik.core.db.objects.ZCoinCategory
import app.auth.CodingUtils
import confirmation.ConfirmationState
import org.greenrobot.eventbus.EventBus
import formatting.NumberFormatter
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.c
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import logging.LogLevel
import logging.Logger3
import numbers.orZero
import app.exchange.myorders.OrderFragment
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.orders.ui3.OrderHistoryFragment
import app.orders.ui3.OrderHomeActions
import app.portfolio.ui.CoinDetailSheet
import portfolio.EarnPromoSheet
import app.portfolio.ui.PortfolioFragment
import app.portfolio.ui.PortfolioOverviewFragment
import app.prefs.PreferenceStore
import app.jalterel.nav.QtChartRoute
import app.jalterel.nav.QtListingRoute
import app.jalterel.nav.QtRoute
import app.jalterel.nav.QtTradeRoute
import app.jalterel.nav.TradeNavigator
import app.referral2.ReferralRepoImpl
import referral3.ExampleEntity
import referral3.LearningEntity
import referral3.ReferralDetailsEntity
import referral3.ReferralInfoEntity
import referral3.ReferralStructureEntity
import referralmodel.LearningInfo
import referralmodel.ReferralDetails
import referralmodel.ReferralFaq
import referralmodel.ReferralInfo
import referralmodel.ReferralStep
import referralmodel.ReferralStructure
import referralmodel.Slab
import app.referral.UserReferral
import referralmodel.toExample
import search.SearchFragment
import app.fees.SendFragment
import send.SendUnavailableContent
import app.ui.sendaddress.SendAddressViewModel
import ui.shimmer.ShimmerState
import app.ui.ErrorSnackbar
import app.ui.callbacks.SocketManager
import theme.ColorScheme
import androidx.compose.ui.graphics.Color
import app.ui.transaction.ShimmerItemContent
import app.ui.transaction.ShimmerItemsContent
import app.ui.transaction.ShimmerTextContent
import app.navigation.AppState
import walletnav.WalletAction
import ralrevik.application.data.managers.WarningMessageManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.OrderState
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair
import ralrevik.application.ui.lend.LendActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummarySheet
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.utils.GsonHolder
import ralrevik.application.utils.showSnackbar
import ralrevik.application.utils.Utils

// One Function1 instance serving several callbacks; caseIndex selects which one runs on invoke.
class LambdaDispatcher(val capturedValue: Any?, val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch returns directly, so control never falls through from one case into the
        // next.
        when (caseIndex) {
            // Replaces the whole stored ZCoinCategory set with capturedValue's list. p1 must be
            // the MutableRealm of an open write transaction, so the delete and the inserts commit
            // or roll back together.
            0 -> {
                val categoryList = capturedValue as List<ZCoinCategory>
                val realm = p1 as MutableRealm
                // TRUEPREDICATE matches every object, so the table is emptied before reinserting;
                // an empty list therefore leaves no categories stored.
                realm.delete(realm.query(ZCoinCategory::class, "TRUEPREDICATE"))
                for (category in categoryList) {
                    // UpdatePolicy.ALL makes a primary key repeated within the list overwrite the
                    // earlier copy instead of failing the insert.
                    realm.copyToRealm(category, UpdatePolicy.ALL)
                }
                return Unit
            }

            // Runs on socket connection. It logs at Debug, then calls onReconnect on each
            // registered listener in list order. p1 is not read.
            1 -> {
                val socketManager = capturedValue as SocketManager
                val logger: Logger3 = socketManager.logger
                val tag = logger.tag
                // The level check skips the log call when the configured minimum is above Debug;
                // for example, a minimum of Info suppresses it.
                if (logger.config.minLevel <= LogLevel.Debug) {
                    logger.log(LogLevel.Debug, tag, "Socket : Connected", null)
                }
                for (listener in socketManager.listeners) {
                    listener.onReconnect()
                }
                return Unit
            }

            // Maps the ReferralDetailsEntity in p1 to a ReferralDetails model, stores it on the
            // repository as its cached copy and returns it.
            2 -> {
                val repository = capturedValue as ReferralRepoImpl
                val response = p1 as ReferralDetailsEntity
                // Each missing scalar or string falls back to an empty string, zero or an empty
                // list, so these model fields hold no null; for example, a null currencyPrecision
                // becomes 0.
                val currencyCode = response.currencyCode ?: ""
                val currencyPrecision = response.currencyPrecision ?: 0
                val maxReferralEarning = response.maxReferralEarning ?: 0
                val toolbarTitle = response.referralToolbarTitle ?: ""
                val bannerImgUrl = response.bannerImgUrl ?: ""
                val carousel = response.carousel ?: emptyList()

                // A missing nested object is replaced by a freshly constructed entity, so its own
                // fields go through the same defaulting below.
                val learning = response.learning ?: LearningEntity()
                val steps = learning.steps?.map { step ->
                    ReferralStep(step.iconUrl ?: "", step.text ?: "")
                } ?: emptyList()
                val learningInfo = LearningInfo(learning.title ?: "", learning.description ?: "", learning.stepTitle ?: "", steps)

                val structure = response.referralStructure ?: ReferralStructureEntity()
                val slabs = structure.slabs?.map { slab ->
                    Slab(slab.amountTitle ?: "", slab.percentage ?: 0.0)
                } ?: emptyList()
                val example = toExample(structure.example ?: ExampleEntity())
                val referralStructure = ReferralStructure(slabs, example)

                val faqs = response.referralFaqs?.map { faq ->
                    ReferralFaq(faq.title ?: "", faq.description ?: "")
                } ?: emptyList()

                val tncUrl = response.tncUrl ?: ""
                // Unlike the other nested blocks, a missing userReferral stays null rather than
                // getting a default object.
                val userReferral = response.userReferral?.let { entity ->
                    UserReferral(
                        entity.referralImage ?: "",
                        entity.referralLink ?: "",
                        entity.referralCode ?: "",
                        entity.referralText ?: ""
                    )
                }
                // consentGiven is passed through without a default.
                val consentGiven = response.consentGiven
                val info = response.referralInfo ?: ReferralInfoEntity()
                val referralInfo = ReferralInfo(info.image ?: "", info.title ?: "", info.description ?: "")
                val bannerTitle = response.referralBannerTitle ?: ""

                // Arguments are positional. Their order must match the ReferralDetails
                // constructor, which differs from the read order above (bannerTitle comes after
                // toolbarTitle).
                val details = ReferralDetails(
                    currencyCode,
                    currencyPrecision,
                    maxReferralEarning,
                    toolbarTitle,
                    bannerTitle,
                    bannerImgUrl,
                    carousel,
                    learningInfo,
                    referralStructure,
                    faqs,
                    tncUrl,
                    userReferral,
                    consentGiven,
                    referralInfo
                )
                // The cache is written before returning, so a later read of cachedDetails sees
                // this exact instance.
                repository.cachedDetails = details
                return details
            }

            // Adds a background in the color scheme's selected-container color to the incoming
            // Modifier and returns the chained Modifier.
            3 -> {
                val color = capturedValue as ColorScheme
                val modifier = p1 as Modifier
                return modifier.background(Color(color.background.containerSelected))
            }

            4 -> {
                // A null controller makes this a no-op that still returns Unit.
                val keyboardController = capturedValue as SoftwareKeyboardController?
                keyboardController?.hide()
                return Unit
            }

            // Fills a LazyListScope with placeholders drawn from the same ShimmerState: one item
            // row, one text row, then eight repeated item rows, ten entries in all.
            5 -> {
                val shimmerState = capturedValue as ShimmerState
                val lazyListScope = p1 as LazyListScope
                lazyListScope.item { ShimmerItemContent(shimmerState) }
                lazyListScope.item { ShimmerTextContent(shimmerState) }
                lazyListScope.items(8) { ShimmerItemsContent(shimmerState) }
                return Unit
            }

            6 -> {
                // The new visibility is stored first, and only then is the change callback
                // launched in the state's own scope. The callback therefore runs later and sees
                // the updated isVisible value.
                val state = capturedValue as ConfirmationState
                val visible = p1 as Boolean
                state.isVisible.value = visible
                state.scope.launch { state.onVisibilityChanged() }
                return Unit
            }

            7 -> {
                // Ignores p1 and returns the captured PreviewView, so every call gets the same
                // view instance.
                return capturedValue as PreviewView
            }

            8 -> {
                // Turns a WalletAction into either an AppState callback or a navigation. Back,
                // Help and AddFunds call their callbacks directly; the remaining actions go
                // through the when below.
                val appState = capturedValue as AppState
                val action = p1 as WalletAction
                if (action == WalletAction.BackClick) {
                    appState.callbacks.onBackClick()
                } else if (action == WalletAction.HelpClick) {
                    appState.callbacks.onHelpClick()
                } else if (action == WalletAction.AddFundsClick) {
                    appState.callbacks.onAddFundsClick()
                } else if (action != WalletAction.BackClick &&
                    action != WalletAction.AddFundsClick &&
                    action != WalletAction.HelpClick
                ) {
                    when {
                        action == WalletAction.DepositClick -> appState.callbacks.onDepositClick()
                        action == WalletAction.WithdrawClick -> appState.callbacks.onWithdrawClick()
                        action == WalletAction.TradeClick -> appState.callbacks.onTradeClick()
                        action is WalletAction.CryptoHistoryClick -> {
                            // For a selectedPair of "BTC-INR" the route becomes
                            // "cryptoHistory?selectedPair=BTC-INR". launchSingleTop keeps a
                            // repeated tap from stacking a second copy of the destination on top.
                            val route = "cryptoHistory?selectedPair=" + action.selectedPair
                            appState.navController.navigate(route, navOptions { launchSingleTop = true })
                        }
                        action is WalletAction.SendReceiveClick -> {
                            // The path segment is fixed at 0 and only pairId varies; for example,
                            // pairId 12 gives "sendReceive/0?pairId=12".
                            appState.navController.navigate("sendReceive/0?pairId=" + action.pairId) {
                                launchSingleTop = true
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    appState.navController.popBackStack()
                }
                return Unit
            }

            9 -> {
                // Registers the three trade destinations on the NavGraphBuilder, each composing
                // its route content with the captured navigator. Only the chart destination
                // declares navigation arguments, taken from QtRoute.Chart.
                val navigator = capturedValue as TradeNavigator
                val navGraphBuilder = p1 as NavGraphBuilder
                navGraphBuilder.composable(QtRoute.Home.path) { QtListingRoute(navigator) }
                val chartRoute: QtRoute = QtRoute.Chart
                navGraphBuilder.composable(chartRoute.path, chartRoute.arguments) { QtChartRoute(navigator) }
                navGraphBuilder.composable(QtRoute.Trade.path) { QtTradeRoute(navigator) }
                return Unit
            }

            10 -> {
                // weight is a RowScope member extension, hence the with block. It gives the
                // Modifier a weight of 1 with fill set to true, so the element takes the row's
                // leftover width.
                val rowScope = capturedValue as RowScope
                val modifier = p1 as Modifier
                return with(rowScope) { modifier.weight(1.0f, true) }
            }

            // Passes the captured LongArray and the Int argument to c and returns whatever it
            // returns.
            11 -> return c(capturedValue as LongArray, p1 as Int)

            12 -> {
                // Declares three descriptor elements named first, second and third, in that order.
                // Each reuses the element descriptor at index 0, 1 or 2 of the serializer's own
                // descriptor.
                val serializer = capturedValue as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("first", serializer.descriptor.getElementDescriptor(0))
                builder.element("second", serializer.descriptor.getElementDescriptor(1))
                builder.element("third", serializer.descriptor.getElementDescriptor(2))
                return Unit
            }

            13 -> {
                val activity = capturedValue as CoinDetailActivity
                // When the new wallet is enabled, opens WalletActivity with a deeplink extra
                // pointing at its crypto history screen. Otherwise it opens the activity's own
                // transaction history. p1 is not read.
                if (Utils.isNewWalletEnabled()) {
                    val intent = Intent(activity, WalletActivity::class.java)
                    intent.putExtra("deeplink", "exampleapp://wallet/cryptoHistory?selectedPair=")
                    activity.startActivity(intent)
                } else {
                    activity.openTransactionHistory()
                }
                return Unit
            }

            // Fills an analytics EventPayload for an exchange trade. It adds the order type, the
            // coin and currency from the current trade pair, the amount typed into the input
            // field, and whether fees were viewed.
            14 -> {
                val fragment = capturedValue as OrderFragment
                val payload = p1 as EventPayload
                payload.allPlatforms = false
                payload.ga4Enabled = true
                payload.addField(fragment.orderType, "type")
                // The pair name is split on "-", so "BTC-INR" gives BTC here and INR for currency
                // below. Trailing empty pieces are dropped before indexing.
                payload.addField(
                    TradeManager.getInstance().currentTradePair.tradePairName
                        .split("-".toRegex()).dropLastWhile { it.isEmpty() }[0],
                    "coin_name"
                )
                payload.addField("exchange", "platform")
                payload.addField(fragment.binding.input2.text, "amount_traded")
                // The stored flag defaults to "no" when the preference was never set.
                payload.addField(PreferenceStore.getStringWithDefault("viewfeesclicked", "no")!!, "view_fees")
                payload.addField(
                    TradeManager.getInstance().currentTradePair.tradePairName
                        .split("-".toRegex()).dropLastWhile { it.isEmpty() }[1],
                    "currency"
                )
                // Returns null, not Unit, unlike the other bodies.
                return null
            }

            15 -> {
                val fragment = capturedValue as SendFragment
                val event = p1 as SendAddressViewModel.ViewState
                // PreventStatusState switches between the send form and a warning screen, and
                // ToggleState drives the loader; any other view state is ignored.
                if (event is SendAddressViewModel.ViewState.PreventStatusState) {
                    if (event.isAllowed) {
                        fragment.binding.warningComposeView.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                        fragment.binding.actionLayout.visibility = View.VISIBLE
                        // The warning dialog is shown only if a WarningMessageManager instance is
                        // available.
                        WarningMessageManager.getInstance()?.showWarningDialog(fragment.activity, "sendTransactionScreen")
                    } else {
                        fragment.binding.warningComposeView.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        fragment.binding.actionLayout.visibility = View.GONE
                        val view = fragment.binding.warningComposeView
                        // The disposal strategy is set before setContent, so the composition is
                        // tied to the view tree's lifecycle from the start and released when that
                        // lifecycle is destroyed.
                        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        view.setContent { SendUnavailableContent() }
                    }
                } else if (event is SendAddressViewModel.ViewState.ToggleState) {
                    if (event.isLoading) {
                        fragment.showLoader()
                    } else {
                        fragment.hideLoader()
                    }
                }
                return Unit
            }

            16 -> {
                val fragment = capturedValue as SearchFragment
                val query = p1 as String
                // The search runs before the views refresh, so updateViews reflects the new query.
                fragment.onSearch(query)
                fragment.updateViews()
                return Unit
            }

            17 -> {
                val activity = capturedValue as MainActivity
                // The message may be null and is passed on as is.
                val message = p1 as String?
                Utils.showMessage(activity, message)
                return Unit
            }

            18 -> {
                val fragment = capturedValue as TrendingFragment
                val event = p1 as MessageEvent
                // ignoreCase makes the match case-insensitive, and a null data value fails the
                // match, so other events are ignored.
                if ((event.data as String?).equals("updateTradePairListener", ignoreCase = true)) {
                    fragment.updateCoinLists()
                    // Trending coins are reloaded only when the shared allCoins list has at least
                    // one entry; sorting is reapplied either way.
                    if (TrendingFragment.allCoins.size > 0) {
                        TrendingFragment.mTrendingPresenter.loadTrendingCoins()
                    }
                    fragment.applySorting()
                }
                return Unit
            }

            19 -> {
                // Same analytics shape as the order event, but for a buy on a given pair and
                // without amount or fee fields. For example, "ETH-USDT" yields coin_name ETH and
                // currency USDT.
                val pair = capturedValue as TradePair
                val payload = p1 as EventPayload
                payload.allPlatforms = false
                payload.ga4Enabled = true
                payload.addField("buy", "type")
                val tradePairName = pair.tradePairName
                payload.addField(tradePairName.split("-")[0], "coin_name")
                payload.addField("exchange", "platform")
                val tradePairName1 = pair.tradePairName
                payload.addField(tradePairName1.split("-")[1], "currency")
                return Unit
            }

            20 -> {
                // Tags the payload with the activity's pair name, falling back to an empty value
                // when there is no pair. Of the three routing flags set here, only moEngageEnabled
                // is turned on.
                val activity = capturedValue as QTChartScreenActivity
                val payload = p1 as EventPayload
                val tradePairName = activity.tradePair?.tradePairName
                payload.addField(tradePairName ?: "", "Coin Pair")
                payload.allPlatforms = false
                payload.ga4Enabled = false
                payload.moEngageEnabled = true
                return Unit
            }

            21 -> {
                // Refreshes the order home views and hides the notice layout; p1 is not read.
                val fragment = capturedValue as OrderHomeFragment
                fragment.updateViews()
                fragment.binding.layoutNotice.visibility = View.GONE
                return Unit
            }

            22 -> {
                // Reacts to paging load states for the order history list. It tracks the item
                // count and shows the load-more spinner. On an error it chooses between an empty
                // state, an end-of-list footer and an error snackbar.
                val fragment = capturedValue as OrderHistoryFragment
                val loadState = p1 as CombinedLoadStates
                // currentPage holds the adapter's item count, not a page number; any loaded item
                // marks the parent as having entries.
                fragment.currentPage = fragment.mainListAdapter.itemCount
                if (fragment.currentPage > 0) {
                    (fragment.parentFragment as OrderHomeFragment).hasNoEntries = false
                }
                // The load-more spinner is only changed when the empty view is hidden and at least
                // 20 items are loaded. With 19 items it keeps its previous visibility.
                if (fragment.mBinding.emptyBinding.root.visibility != View.VISIBLE &&
                    fragment.mainListAdapter.itemCount > 19
                ) {
                    if (loadState.append is LoadState.Loading) {
                        fragment.mBinding.loadMoreProgress.visibility = View.VISIBLE
                    } else {
                        fragment.mBinding.loadMoreProgress.visibility = View.GONE
                    }
                }
                // Errors are checked in the order prepend, then append, then refresh, and only the
                // first one found is reported.
                val prepend = loadState.prepend
                val errorState: LoadState.Error? = if (prepend is LoadState.Error) {
                    prepend
                } else {
                    val append = loadState.append
                    if (append is LoadState.Error) {
                        append
                    } else {
                        val refresh = loadState.refresh
                        if (refresh is LoadState.Error) refresh else null
                    }
                }
                if (errorState != null) {
                    // The error message is parsed into a Response, whose statusCode and
                    // statusDescription drive the branches below.
                    val response = GsonHolder.responseOf(errorState.error.message)
                    if (fragment.mainListAdapter.itemCount == 0) {
                        // An empty list with the no-records code hides the filter buttons. It then
                        // shows an empty state chosen from the filter flag, instant pair
                        // availability and exchange permission.
                        if (response.statusCode == ResponseCode.NoRecordsFound.value) {
                            (fragment.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(fragment.selectedTab)
                            // Instant pairs count only when selectFirstOtcPair reports true and
                            // the instant pair collection is non-empty.
                            val hasInstantPairs = if (TradeManager.getInstance().selectFirstOtcPair()) {
                                val instantPairs: Collection<*> = TradeManager.getInstance().instantTradePairs
                                !instantPairs.isEmpty()
                            } else {
                                false
                            }
                            // An active filter takes precedence. Otherwise, no instant pairs gives
                            // the exchange-only empty state, and with instant pairs the choice
                            // depends on isExchangeAllowed.
                            if (fragment.isFilterApplied) {
                                fragment.viewModel.emptyState = EmptyStateType.NoEntriesFound
                            } else if (!hasInstantPairs) {
                                fragment.viewModel.emptyState = EmptyStateType.NoOrdersExchange
                            } else if (hasInstantPairs && fragment.isExchangeAllowed) {
                                fragment.viewModel.emptyState = EmptyStateType.NoOrdersJalteRelAndExchange
                            } else if (hasInstantPairs && !fragment.isExchangeAllowed) {
                                fragment.viewModel.emptyState = EmptyStateType.NoOrdersJalteRel
                            }
                            val emptyStateType = fragment.viewModel.emptyState
                            if (emptyStateType != null) {
                                fragment.showEmptyState(emptyStateType)
                            }
                            val txtFilter = fragment.mBinding.layoutEmpty.txtFilter
                            // The filter text in the empty layout gets a click handler, and
                            // returning here skips the snackbar below.
                            ClickBinder.setOnSafeClickListener(OrderHomeActions(fragment, 0), txtFilter)
                            return Unit
                        }
                    }
                    // With items already loaded, the no-records code marks the end of the list.
                    // isLoading is set to true, the no-more-data footer is shown and the filter
                    // buttons stay visible.
                    if (fragment.mainListAdapter.itemCount > 0) {
                        if (response.statusCode == ResponseCode.NoRecordsFound.value) {
                            fragment.isLoading = true
                            fragment.mBinding.layoutNoMoreData.container.visibility = View.VISIBLE
                            (fragment.parentFragment as OrderHomeFragment).showFilterButtonsForTab(fragment.selectedTab)
                            val txtFilter = fragment.mBinding.layoutNoMoreData.txtFilter
                            ClickBinder.setOnSafeClickListener(OrderHomeActions(fragment, 0), txtFilter)
                            return Unit
                        }
                    }
                    // Any other error hides the footer and the filter buttons and shows an error
                    // snackbar with the parsed status description.
                    fragment.mBinding.layoutNoMoreData.container.visibility = View.GONE
                    (fragment.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(fragment.selectedTab)
                    val activity = fragment.requireActivity()
                    val title = fragment.getString(2131953593)
                    showSnackbar(activity, title, response.statusDescription, ErrorSnackbar.ErrorLevel.ERROR)
                } else if (fragment.mainListAdapter.itemCount > 0) {
                    fragment.showEmptyState(EmptyStateType.NoVieW)
                    (fragment.parentFragment as OrderHomeFragment).showFilterButtonsForTab(fragment.selectedTab)
                }
                return Unit
            }

            23 -> {
                // Handles the order summary outcome. A failure dismisses the sheet and shows its
                // status description; a successful cancel call is broadcast and then reported by
                // status code. Other states do nothing.
                val sheet = capturedValue as OrderSummarySheet
                val result = p1 as OrderSummaryViewModel.OrderSummaryState
                if (result is OrderSummaryViewModel.OrderSummaryState.Failed) {
                    sheet.dismissAllowingStateLoss()
                    showSnackbar(sheet.requireActivity(), result.statusDescription, null, ErrorSnackbar.ErrorLevel.ERROR)
                } else if (result is OrderSummaryViewModel.OrderSummaryState.CancelSuccess) {
                    val statusCode = result.statusCode
                    val event = MessageEvent(ApiEventType.EventForOrderCancelSuccess.value, true)
                    // The cancel event is posted on the default EventBus before the status code is
                    // checked, so subscribers hear of every CancelSuccess result.
                    EventBus.getDefault().post(event)
                    // The already-cancelled code shows a warning instead of a confirmation and
                    // closes the sheet.
                    if (statusCode == ApiResultCode.TradeAlreadyCancled.value) {
                        showSnackbar(
                            sheet.requireActivity(),
                            "Order Already Executed",
                            "The order cannot be cancelled, since it has been executed.",
                            ErrorSnackbar.ErrorLevel.WARNING
                        )
                        sheet.dismissAllowingStateLoss()
                    }
                    if (statusCode == ResponseCode.Success.value) {
                        // The title template is filled with the pair as "from/to", for example
                        // "BTC/INR".
                        val titleFormat = sheet.getString(2131951971)
                        val pairName =
                            "${sheet.orderDetail?.fromCurrency}/${sheet.orderDetail?.toCurrency}"
                        val title = String.format(titleFormat, pairName)
                        // Open orders report their total quantity, others their filled quantity.
                        // Decimal places are derived from the same value being formatted. These
                        // lines throw if orderDetail is null.
                        val quantity = if (sheet.orderDetail!!.status == OrderState.Open.toString()) {
                            val totalQuantity = sheet.orderDetail!!.totalQuantity
                            NumberFormatter.formatDecimals(
                                totalQuantity,
                                Utils.countDecimalPlaces(sheet.orderDetail!!.totalQuantity)
                            )
                        } else {
                            val filledQuantity = sheet.orderDetail!!.filledQuantity
                            NumberFormatter.formatDecimals(
                                filledQuantity,
                                Utils.countDecimalPlaces(sheet.orderDetail!!.filledQuantity)
                            )
                        }
                        val messageFormat = sheet.getString(2131951970)
                        // The message template receives the formatted quantity followed by the
                        // source currency, for example "0.5 BTC".
                        val message = String.format(
                            messageFormat,
                            "$quantity ${sheet.orderDetail?.fromCurrency}"
                        )
                        showSnackbar(sheet.requireActivity(), title, message, ErrorSnackbar.ErrorLevel.INFO)
                        sheet.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }

            24 -> {
                // Dismisses the promo sheet first, then acts only when it is hosted by
                // MainActivity. Guest users get LendActivity started; other users have the bottom
                // navigation switched by item id.
                val sheet = capturedValue as EarnPromoSheet
                sheet.dismiss()
                if (sheet.activity is MainActivity) {
                    val mainActivity = sheet.activity as MainActivity
                    if (MainActivity.isGuestUser()) {
                        mainActivity.startActivity(Intent(mainActivity, LendActivity::class.java))
                    } else {
                        mainActivity.homeBinding.navView.selectedItemId = 81001
                    }
                }
                return Unit
            }

            25 -> {
                // Acts only when the parent is a PortfolioFragment. It hides the keyboard in that
                // fragment's activity and shows a new CoinDetailSheet on the parent's child
                // fragment manager under CoinDetailSheet.TAG. Any other parent makes this a no-op.
                val fragment: Fragment = capturedValue as PortfolioOverviewFragment
                val parentFragment = fragment.parentFragment
                val portfolioFragment: Fragment? = parentFragment as? PortfolioFragment
                if (portfolioFragment != null) {
                    CodingUtils.hideKeyboard(portfolioFragment.requireActivity())
                    CoinDetailSheet().show(portfolioFragment.childFragmentManager, CoinDetailSheet.TAG)
                }
                return Unit
            }

            26 -> {
                // ShowMessage events show their message in the fragment's context, ToggleState
                // shows or hides the loader, and other states are ignored.
                val fragment = capturedValue as AddressBookFragment
                val event = p1 as SendAddressViewModel.ViewState
                if (event is SendAddressViewModel.ViewState.ShowMessage) {
                    Utils.showMessage(fragment.requireContext(), event.message)
                } else if (event is SendAddressViewModel.ViewState.ToggleState) {
                    if (event.isLoading) {
                        fragment.showLoader()
                    } else {
                        fragment.hideLoader()
                    }
                }
                return Unit
            }

            else -> {
                // Every index not matched above lands here, so it must capture a BeldenorActivity.
                val activity = capturedValue as BeldenorActivity
                // p1 is not read; this only triggers the activity's back handling.
                activity.onBackPressed()
                return Unit
            }
        }
    }
}
