/*
 * Packs many small callbacks into one Function1 class. caseId picks a branch at invoke time,
 * capturedFirst and capturedSecond carry the two values that branch closed over, and p1 is the
 * single argument the caller passes in. Each branch casts its three inputs to the types it
 * expects, so a caseId paired with the wrong captured values fails with ClassCastException at its
 * first cast, not when the object is built. The branches cover Koin module loading, Compose focus,
 * layout and text callbacks, analytics payload setup, filter sheet building, a serialization
 * descriptor and view click handlers. Cases 13 and 14 return the value of the call they delegate
 * to; every other branch returns Unit.
 */
package app.di.factories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import app.setup.analyticsModule
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.SoftwareKeyboardController
import kyc.KycModule
import app.synenia.MyPackUiData
import app.core.Environment2 as Environment
import app.callbacks2.CoinDbModule
import app.callbacks2.SwitchLambda
import app.icon.ColorPalette
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui3.OrderHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import app.portfolio.ui.CoinDetailSheet
import app.portfolio.ui.PortfolioCoinAdapter
import app.setup.EventPayload
import app.transaction.filter.FilterOption
import app.transaction.filter.TransactionFilterState
import app.ui.common.Precision
import app.ui.list.CryptoHistoryScreenState
import app.ui.list.CryptoHistoryState
import app.di.modules.AppModule
import app.di.modules2.CacheModule
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import app.configuration.ConfigurationModule
import app.di.DiModule
import di.chart.ChartModule
import filter.FilterBuilder
import app.ui2.FilterItem
import io.realm.kotlin.internal.ConfigurationImpl
import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.mongodb.Credentials
import io.realm.kotlin.mongodb.internal.AppImpl
import kyc.KycType
import kyc.UserInfo
import kyc.home.KycViewModel
import kyc.info.UserProviderModule
import app.coin.di.AnalyticsModuleAlt
import app.di2.PairModule
import jalterel.data.TrendingPairData
import viewmodels.KycViewModelsModule
import app.callbacks.SetupFunction
import transactions.PagerScrollSuspendLambda
import ui2.NumberUtils
import ui2.StringUtils
import di.ServicesModule
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import org.koin.core.module.Module
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.KoinApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * caseId is never range-checked: any value outside 0 to 18, negatives included, runs the else
 * branch, which expects a PortfolioCoinAdapter and one of its CoinViewHolder instances.
 */
class CaseLambda1(val caseId: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val environment = capturedFirst as Environment
                val appModule = capturedSecond as Module
                val koinApp = p1 as KoinApplication
                // The list is handed to Koin in this order, and appModule, supplied by the caller,
                // comes last. Four entries are built inline with module(false), so their
                // definitions are not created eagerly at start: one runs SwitchLambda with the
                // captured environment, and the others run SetupFunction and LambdaDispatcher on
                // the module being declared.
                val modules = arrayOf(
                    CryptoPackAppState.module,
                    org.koin.dsl.module(false) { SwitchLambda(environment, 1).invoke(this) },
                    KycModule.module,
                    ServicesModule.module,
                    AnalyticsModuleAlt.module,
                    DiModule.module,
                    analyticsModule,
                    PairModule,
                    KycViewModelsModule.module,
                    DependencyModule.module,
                    CacheModule.module,
                    ConfigurationModule.module,
                    UserProviderModule,
                    CoinDbModule.module,
                    AppModule.module,
                    org.koin.dsl.module(false) { SetupFunction(10).invoke(this) },
                    org.koin.dsl.module(false) { SetupFunction(24).invoke(this) },
                    org.koin.dsl.module(false) { app.callbacks.LambdaDispatcher(19).invoke(this) },
                    ChartModule.module,
                    app.di3.DiModule.statementModule,
                    app.viewmodel6.ViewModels.module,
                    appModule,
                ).toList()
                // KoinApplication.modules: loads them, timed and logged at INFO when the logger prints it.
                koinApp.modules(modules)
                Unit
            }
            1 -> {
                val updateHasFocus = capturedFirst as (Boolean) -> Unit
                val hasFocus = capturedSecond as MutableState<Boolean>
                val focusState = p1 as FocusState
                // hasFocus is written before updateHasFocus runs, so the callback already sees the
                // new state, and both receive the same hasFocus value.
                hasFocus.value = focusState.hasFocus
                updateHasFocus(focusState.hasFocus)
                Unit
            }
            2 -> {
                val densityController = capturedFirst as androidx.compose.ui.unit.Density
                val height = capturedSecond as MutableState<androidx.compose.ui.unit.Dp>
                val coordinates = p1 as androidx.compose.ui.layout.LayoutCoordinates
                // The measured height in pixels is converted to Dp with the captured density. For
                // example, 300 px at density 2.0 gives 150.dp. Writing the MutableState makes
                // composables that read height recompose with the new size.
                height.value = with(densityController) { coordinates.size.height.toDp() }
                Unit
            }
            3 -> {
                val userParams = capturedFirst as Map<String, Any>
                val syneNia = capturedSecond as MyPackUiData
                (p1 as EventPayload).run {
                    // Both ga4Enabled and moEngageEnabled are switched off on this payload. The
                    // captured userParams go in first, then the pack name paired with the label
                    // cryptopack_name.
                    ga4Enabled = false
                    moEngageEnabled = false

                    addParams(userParams)
                    addParam(syneNia.packName, "cryptopack_name")
                }
                Unit
            }
            4 -> {
                val filterData = capturedFirst as TransactionFilterState
                val context = capturedSecond as Context
                val builder = p1 as FilterBuilder
                // The crypto pack options are read from filterOptions at the moment the builder
                // runs.
                val cryptoPackList = filterData.filterOptions.value
                builder.addSearchableFilter(2131231656, filterData.cryptoPackFilter, cryptoPackList as List<FilterItem>)
                // Transaction types are a fixed list of three options with ids "0", "1" and "2".
                // Their labels are resolved from string resources through the captured context
                // each time this branch runs.
                val transactionTypeList = listOf(
                    FilterOption("0", context.getString(2131951828)),
                    FilterOption("1", context.getString(2131951921)),
                    FilterOption("2", context.getString(2131952109)),
                )
                builder.addSearchableFilter(ColorPalette.transactionType, filterData.transactionTypeFilter, transactionTypeList)
                // Filters reach the builder in this order: crypto pack, transaction type, then
                // date range. Date range uses addFilter and has no option list.
                builder.addFilter(ColorPalette.dateRange, filterData.dateRangeFilter)
                Unit
            }
            5 -> {
                val coroutineScope = capturedFirst as CoroutineScope
                val pagerState = capturedSecond as PagerState
                val index = p1 as Int
                // The scroll is a suspend call, so it is launched on the captured scope rather
                // than run inline. invoke returns before the pager reaches index, and cancelling
                // the scope cancels the scroll.
                coroutineScope.launch { PagerScrollSuspendLambda(pagerState, index)() }
                Unit
            }
            6 -> {
                val onQuantityChange = capturedFirst as (String) -> Unit
                val precision = capturedSecond as Precision
                val value = p1 as androidx.compose.ui.text.input.TextFieldValue
                // Blank input, whether empty or whitespace only, clears the quantity by sending
                // "". Any other text is forwarded only when it is a valid decimal within the
                // decimals allowed by qtyPrecision. Text that fails that check triggers no
                // callback at all.
                if (value.text.isBlank()) {
                    onQuantityChange("")
                } else {
                    val text = value.annotatedString
                    if (StringUtils.isValidDecimal(NumberUtils.maxDecimals(precision.qtyPrecision), text.text)) {
                        onQuantityChange(text.text)
                    }
                }
                Unit
            }
            7 -> {
                val priceFocusRequester = capturedFirst as FocusRequester
                val quantityFocusRequester = capturedSecond as FocusRequester
                p1 as androidx.compose.foundation.text.KeyboardActionScope
                // On the keyboard action, the price requester gives up focus first and the
                // quantity requester then asks for it.
                priceFocusRequester.freeFocus()
                quantityFocusRequester.requestFocus()
                Unit
            }
            8 -> {
                val self = capturedFirst as KycViewModel
                val result = capturedSecond as HyperKycResult
                val log = p1 as EventPayload
                log.run {
                    // Only ga4Enabled is turned off here; moEngageEnabled keeps whatever value the
                    // payload already has.
                    ga4Enabled = false
                    val analyticsParam = self.uiState.value.analyticsParam
                    addParams(analyticsParam)
                    // kyc_type is "Zerodoc" when latestLaunchHvFlow equals KycType.Auto, and
                    // "AutoKyc" for any other flow.
                    val type = if (self.uiState.value.latestLaunchHvFlow == KycType.Auto) "Zerodoc" else "AutoKyc"
                    addParam(type, "kyc_type")
                    val module = result.latestModule
                    // A null latestModule is sent as an empty string, so the latest_module key is
                    // always present.
                    addParam(module ?: "", "latest_module")
                }
                Unit
            }
            9 -> {
                val showSecondaryEmailBottomSheet = capturedFirst as (String, String?) -> Unit
                val verifyInfo = capturedSecond as UserInfo
                val secondaryEmail = p1 as String
                // The selected secondary email is passed together with the verified user's name,
                // which the callback accepts as nullable.
                showSecondaryEmailBottomSheet(secondaryEmail, verifyInfo.name)
                Unit
            }
            10 -> {
                val uiFilter = capturedFirst as CryptoHistoryState
                val filterData = capturedSecond as CryptoHistoryScreenState
                val builder = p1 as FilterBuilder

                // A null cryptoTxnFilterData, or a null list inside it, yields an empty list, so
                // every filter is still added, only with no options. Coin pairs use currencyCode
                // as both id and label and carry the icon URL.
                val coinPairs = uiFilter.cryptoTxnFilterData?.coinPairs?.map {
                    declaration.SheetDataType(it.currencyCode, it.currencyCode, iconUrl = it.iconURL)
                } ?: emptyList()
                // Only the coin pair filter turns on search and supplies a hint.
                builder.addSearchableFilter(ColorPalette.coinPair, filterData.coinFilter, coinPairs, allowSearch = true, searchHint = "Search for pair")

                val txnFilterData = uiFilter.cryptoTxnFilterData
                val transactionTypes =
                    txnFilterData?.orderTypes?.map {
                        // Order types and statuses use their value as both id and label.
                        declaration.SheetDataType(it.value, it.value)
                    } ?: emptyList()
                builder.addSearchableFilter(ColorPalette.transactionType, filterData.transactionTypeFilter, transactionTypes)

                val statusTypes =
                    txnFilterData?.statuses?.map {
                        declaration.SheetDataType(it.value, it.value)
                    } ?: emptyList()
                builder.addSearchableFilter(ColorPalette.status, filterData.statusFilter, statusTypes)

                // The date range filter here passes allowMultiple = true, which the date filter in
                // case 4 does not pass.
                builder.addFilter(ColorPalette.dateRange, filterData.dateRangeFilter, allowMultiple = true)
                Unit
            }
            11 -> {
                val coin = capturedFirst as String
                val item = capturedSecond as TrendingPairData
                (p1 as EventPayload).run {
                    // This payload keeps moEngageEnabled on, with allPlatforms and ga4Enabled off,
                    // unlike cases 3 and 8. The platform value is the fixed string "Android".
                    allPlatforms = false
                    ga4Enabled = false
                    moEngageEnabled = true
                    addParam(coin, "coin_name")
                    addParam(item.tradePairCode, "Coin Pair")
                    addParam("Android", "platform")
                }
                Unit
            }

            12 -> {
                val keyboardController = capturedFirst as SoftwareKeyboardController?
                val focus = capturedSecond as FocusRequester
                p1 as androidx.compose.foundation.text.KeyboardActionScope
                // keyboardController may be null; in that case the keyboard is left as is and only
                // the focus is released.
                keyboardController?.hide()
                focus.freeFocus()
                Unit
            }
            13 -> {
                val pointer = capturedFirst as NativePointer
                val realm = capturedSecond as RealmImpl
                val item = p1 as NativePointer
                // This branch returns the result of the call instead of Unit. It passes the
                // captured pointer and realm along with the pointer received as p1.
                ConfigurationImpl.a(pointer, realm, item)
            }
            14 -> {
                val serializer = capturedFirst as kotlinx.serialization.KSerializer<*>
                val app = p1 as AppImpl
                // capturedSecond is forwarded uncast, between the serializer and the app, and the
                // call's result is returned.
                Credentials.Companion.a(serializer, capturedSecond, app)
            }
            15 -> {
                val keySerial = capturedFirst as kotlinx.serialization.KSerializer<*>
                val valueSerial = capturedSecond as kotlinx.serialization.KSerializer<*>
                val descriptorBuilder = p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // The descriptor gets two elements named first and second, each taking the
                // descriptor of its own serializer. Their order fixes the element indices, 0 for
                // first and 1 for second.
                descriptorBuilder.element("first", keySerial.descriptor)
                descriptorBuilder.element("second", valueSerial.descriptor)
                Unit
            }
            16 -> {
                val requireContext = capturedFirst as Context
                val fragment = capturedSecond as OpenOrdersFragment
                p1 as View
                // The click is logged first with a label read from a string resource. Navigation
                // follows only when the hosting activity is an OrderHistoryActivity; in any other
                // host the click is logged and nothing more happens. requireActivity throws if the
                // fragment is not attached.
                AnalyticsManager.trackEmptyStateCtaClick(requireContext.getString(2131953445))
                val context = fragment.requireActivity()
                if (context is OrderHistoryActivity) {
                    OrderHistoryNavigator.onEmptyStateCta(context)
                }
                Unit
            }
            17 -> {
                val requireContext = capturedFirst as Context
                val fragment = capturedSecond as OrderHistoryFragment
                p1 as View
                // Same flow as case 16, run against an OrderHistoryFragment.
                AnalyticsManager.trackEmptyStateCtaClick(requireContext.getString(2131953445))
                val context = fragment.requireActivity()
                if (context is OrderHistoryActivity) {
                    OrderHistoryNavigator.onEmptyStateCta(context)
                }
                Unit
            }
            18 -> {
                val child = capturedFirst as CoinDetailSheet
                val coin = capturedSecond as Coin
                p1 as View
                // The sheet is dismissed before the transfer screen opens, with
                // AddressSource.SendAddress.value given as the address source.
                child.dismiss()
                child.openTransferScreen(coin, AddressSource.SendAddress.value)
                Unit
            }
            else -> {
                val adapter = capturedFirst as PortfolioCoinAdapter
                val coinModel = capturedSecond as PortfolioCoinAdapter.CoinViewHolder
                p1 as View
                // A click is reported only when a listener is set and the holder has a position.
                val listener = adapter.coinClickListener
                // The position is read when the click happens, so it reflects the holder's current
                // place in the adapter, and it is used as the index into visibleCoins.
                val position = coinModel.bindingAdapterPosition
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onResult(adapter.visibleCoins[position])
                }
                Unit
            }
        }
    }
}
