/*
 * Runs one bound action, chosen by an integer index, over two untyped captured values. invoke
 * switches on switchIndex and casts first and second to the types that branch expects. Depending
 * on the branch, it builds a client, writes Compose state, launches a coroutine, places an order,
 * shows a snackbar or fires callbacks. Branches share no state, and each one reads only the two
 * values captured at construction.
 */
package app.socket.flow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.setup.AnalyticsPublisher
import app.setup.SetupBlock
import app.buysell.BuySellScreenState
import app.kyc.ui2.ChartUiState
import ui2.ContactType
import ui2.NumberUtils
import app.ui.callbacks.CallbackDispatcher
import app.util2.FPairDetailScreenState
import app.banner.MessageType
import feature.future.FutureMainContainerState
import app.futures.enums.ExecutionType
import app.futures.enums.OrderSide
import app.futures.enums.PositionDirection
import future.listing.flow.ToggleFavoriteJob
import app.position.PositionViewModel
import future.request.FPlaceOrderRequest
import app.trade.ui2.AddTPSLSheetState
import ui.FilterSheetState
import app.ui.list.CryptoHistoryPager
import app.ui.list.CryptoHistoryViewModel
import filters2.CryptoHistoryFilters
import kyc.KycData
import kyc.ProgressStepId
import app.logging.Logger3
import app.jalterel.nav.NavDestination
import feature.future.wallet.SelectionOption
import app.theme.ThemeMode
import app.kyc.module.ResultState
import com.ralrevik.feature.future.listing.FPairVM
import io.ktor.client.engine.cio.CIO
import io.realm.kotlin.mongodb.internal.RealmWebSocketTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several bound actions, chosen by [switchIndex], on the two captured values.
 */
class DispatchAction(
    val switchIndex: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * A value of the wrong class for the index throws ClassCastException at its cast. Branches 0
     * and 12 and the fallback return a new object, and all other branches return Unit.
     */
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                val componentContext = first as SocketClientImpl
                val updater = second as logging.Logger
                // Builds a Ktor HttpClient on the CIO engine, using a CallbackDispatcher with
                // index 1 over the same two values as its configuration block. A new client is
                // created on every invoke.
                return io.ktor.client.HttpClient(CIO, CallbackDispatcher(1, componentContext, updater) as io.ktor.client.HttpClientConfig<io.ktor.client.engine.cio.CIOEngineConfig>.() -> Unit)
            }

            1 -> {
                val selectedTif = first as (Double, Boolean) -> Unit
                val state2 = second as BuySellScreenState
                // A blank or non-numeric amount gives null here, and orZeroDouble receives that
                // null instead of a parsed number. isBuy is passed through unchanged as the second
                // argument.
                val quantity = state2.getAmount().toDoubleOrNull()
                val timeForceIndex = state2.isBuy
                selectedTif(NumberUtils.orZeroDouble(quantity), timeForceIndex)
                return Unit
            }

            2 -> {
                val type = first as SelectionOption
                // Cases 2 and 3 write into a MutableState of Any?, so whoever reads it must check
                // the runtime type, and Compose recomposes those readers after the write.
                val selectedFilterInfoState = second as MutableState<Any?>
                selectedFilterInfoState.value = type
                return Unit
            }

            3 -> {
                val state2 = first as FilterSheetState
                val selectedFilterInfoState = second as MutableState<Any?>
                selectedFilterInfoState.value = state2
                return Unit
            }

            4 -> {
                val coroutineContext = first as CoroutineScope
                val component = second as PagerState
                // launch returns at once. The pager scroll runs later inside this scope and is
                // cancelled along with it.
                coroutineContext.launch { transactions.PagerScrollSuspendLambda(component, 1)() }
                return Unit
            }

            5 -> {
                val ctx = first as FutureMainContainerState
                val cb = second as () -> Unit
                // The pending flag is cleared and the coach-mark overlay hidden before cb runs, so
                // the callback sees the overlay already closed.
                ctx.hasPendingActions = false
                ctx.coachMarkOverlayVisible.value = false
                cb()
                return Unit
            }

            6 -> {
                val ctx = first as FutureMainContainerState
                val logger = second as AnalyticsPublisher
                ctx.hasPendingActions = false
                ctx.coachMarkOverlayVisible.value = false

                // Does the same dismissal as case 5, but instead of a callback it publishes the
                // named analytics event, with SetupBlock(10) applied to the event's builder.
                val b10 = SetupBlock(10)
                logger.publish("Futures Account Creation") { b10.invoke(this) }
                return Unit
            }

            7 -> {
                // Toggles the favourite flag of the selected pair, then reports the new state.
                val ctx = first as FPairVM
                val sheet = second as FPairDetailScreenState
                val uiStateFlow = ctx.state
                // If there is no pair id, nothing changes and no snackbar shows, because the name
                // stays null.
                val pairIdNullable = (uiStateFlow.value).pairId
                var toggledState: Boolean? = null
                var currentPairNameNullable: String? = null

                if (pairIdNullable != null) {
                    val pairId = pairIdNullable
                    // The favourite job runs asynchronously in viewModelScope. The local list
                    // below is flipped right away without waiting for it.
                    ctx.viewModelScope.launch { ToggleFavoriteJob(ctx, pairId).run() }
                    val currentPairs = uiStateFlow.value.pairList
                    // Only entries whose pairId matches are flipped. For example, isFav false
                    // becomes true and toggledState records true. If several entries match,
                    // toggledState keeps the last one's new value.
                    val updatedPairs = currentPairs
                        .map { pair ->
                            if (pair.pairId == pairId) {
                                val newFav = !pair.isFav
                                toggledState = newFav
                                pair.copy(isFav = newFav)
                            } else {
                                pair
                            }
                        }
                    // Retries until compareAndSet succeeds. oldState is re-read on each pass, so
                    // fields other than pairList that changed in the meantime are kept.
                    while (true) {
                        val oldState = uiStateFlow.value
                        if (uiStateFlow.compareAndSet(
                                oldState,
                                oldState.copy(pairList = updatedPairs)
                            ))
                        break
                    }
                    // toggledState stays null when no entry matched. In that case the name also
                    // stays null and the snackbar is skipped.
                    if (toggledState != null) {
                        val currentPair = uiStateFlow.value.selectedPair
                        val pairName = currentPair?.name
                        // A missing selected pair gives an empty name instead of skipping the
                        // message.
                        currentPairNameNullable = pairName ?: ""
                    }
                }
                if (currentPairNameNullable != null) {
                    val favState = toggledState
                    val ctxValue = sheet
                    // The !! cannot fail here, because the name is set only after toggledState
                    // became non-null. The new flag decides which pair of string resources
                    // supplies the title and the description.
                    val iFavorite = if (favState!!) {
                        2131952344
                    } else {
                        2131952348
                    }
                    val iStringResId = if (favState!!) {
                        2131952345
                    } else {
                        2131952349
                    }
                    val sheetState = ctxValue.scaffoldState
                    val context = ctxValue.context
                    val title = context.getString(iFavorite)
                    // The description resource is formatted with the pair name as its only
                    // argument.
                    val desc = context.getString(iStringResId, currentPairNameNullable)
                    sheetState.showSnackbar(title, desc, MessageType.Success)
                }
                return Unit
            }

            8 -> {
                val ctx = first as PositionViewModel
                val sheet = second as AddTPSLSheetState
                val companion = FPlaceOrderRequest.Companion
                // The position record is read three times. A missing position id becomes an empty
                // string, and a missing leverage is handed to orZeroInt.
                val selectedTpSlOptionNullable = sheet.getPositionRecord()
                val id = selectedTpSlOptionNullable?.positionId
                val symbolId = id ?: ""
                val selectedTpSlOption = sheet.getPositionRecord()
                val subPage = NumberUtils.orZeroInt(selectedTpSlOption?.leverage)
                val selectedTab = sheet.pagerState
                val selectedSubTabInt = selectedTab.currentPage
                // Page 0 takes the long form's quantity and price, and page 1 takes the short
                // form's quantity and trigger price. For example, page 1 with short price "95.5"
                // gives triggerPrice 95.5 and price null. Any other page uses the short quantity
                // with both prices null.
                val quantityDouble = if (selectedSubTabInt == 0) {
                    NumberUtils.orZeroDouble(sheet.getLongUiState().quantity.toDoubleOrNull())
                } else {
                    NumberUtils.orZeroDouble(sheet.getShortUiState().quantity.toDoubleOrNull())
                }
                val direction = sheet.getPositionRecord()?.positionType
                // The order runs against the position: a LONG position sells, while a SHORT or
                // unknown direction buys.
                val side = if (direction == PositionDirection.LONG) {
                    OrderSide.SELL
                } else {
                    OrderSide.BUY
                }
                val type = ExecutionType.STOP_MARKET
                val selectedSubTabInt2 = selectedTab.currentPage
                val triggerPrice =
                    if (selectedSubTabInt2 == 1) sheet.getShortUiState().price.toDoubleOrNull() else null
                val selectedSubTabInt3 = selectedTab.currentPage
                val price = if (selectedSubTabInt3 == 0) {
                    sheet.getLongUiState().price.toDoubleOrNull()
                } else {
                    null
                }
                val optionNullable = sheet.getPositionInfo()
                val label = optionNullable?.pairId
                // The pair id comes from getPositionInfo rather than the position record, and it
                // becomes an empty string when absent.
                val timeForce = label ?: ""
                val req = companion.forPosition(
                    quantity = quantityDouble,
                    side = side,
                    pairId = timeForce,
                    orderType = type,
                    leverage = subPage,
                    positionId = symbolId,
                    triggerPrice = triggerPrice,
                    price = price
                )
                ctx.placeOrder(req)
                return Unit
            }

            9 -> {
                val optional = first as SoftwareKeyboardController?
                val cb = second as () -> Unit
                // cb runs whether or not a keyboard controller was given.
                optional?.hide()
                cb()
                return Unit
            }

            10 -> {
                val kycDetails = first as KycData
                val productType = second as (Boolean, Boolean) -> Unit
                val stepKey = ResultState.ResultStateFirst
                // find returns the first step whose status equals ResultStateFirst, or null, in
                // which case isDeclaration is false. The first argument is always true.
                val selectedStep = kycDetails.autoKycSteps.find { progStep ->
                    progStep.status == stepKey
                }
                val selectedStepId = selectedStep?.id
                val isDeclaration = selectedStepId == ProgressStepId.Declaration
                productType.invoke(true, isDeclaration)
                return Unit
            }

            11 -> {
                val cb = first as (ThemeMode) -> Unit
                val selectedTheme = second as MutableState<*>
                // The state's value must be a ThemeMode at call time, or the cast throws.
                cb(selectedTheme.value as ThemeMode)
                return Unit
            }

            12 -> {
                val filters = first as CryptoHistoryFilters
                val ctx = second as CryptoHistoryViewModel
                val repository = ctx.walletRepo
                // A new pager is built on every call from the filters and the view model's wallet
                // repository.
                return CryptoHistoryPager(filters, repository)
            }


            13 -> {
                val onClick = first as () -> Unit
                val context = second as HapticFeedback

                // onClick runs before the long-press haptic.
                onClick()
                context.performHapticFeedback(HapticFeedbackType.LongPress)
                return Unit
            }

            14 -> {
                val handleNav = first as (NavDestination) -> Unit
                val uiState = second as ChartUiState
                // The destination pairs the SendAddress contact type's value with the chart pair's
                // trade currency. If the pair info or its currency is null, an empty string is
                // used instead.
                val value = ContactType.SendAddress.value

                val addressNullable = uiState.pairInfo
                val sendAddressNullable = addressNullable?.tradeCurrency
                val sendAddress = sendAddressNullable ?: ""


                handleNav(
                    NavDestination.SendReceive(
                        value,
                        sendAddress
                    )
                )
                return Unit
            }

            15 -> {
                val focus = first as FocusManager
                val keyboard = second as SoftwareKeyboardController?
                val enabled = false
                // With force set to false, Compose leaves focus on any component that has captured
                // it.
                focus.clearFocus(enabled)
                // A null keyboard is skipped, but clearFocus still runs.
                keyboard?.hide()
                return Unit
            }

            else -> {
                // Every index outside 0 to 15, negatives included, lands here, and second is
                // passed on without a cast.
                val dispatchSelf = first as RealmWebSocketTransport
                val internalSocket = second
                return RealmWebSocketTransport.a(dispatchSelf, internalSocket)
            }
        }
    }
}
