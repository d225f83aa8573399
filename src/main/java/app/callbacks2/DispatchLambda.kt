/*
 * Implements one function object whose integer branch picks one of seven behaviours, each reading
 * the three captured values and the call argument as the types that behaviour needs. Branch 0
 * copies socket price data onto stored coins through a MutableRealm, branch 1 fills an analytics
 * event, branch 2 finishes a pair search, and branch 3 reports the notification permission state.
 * Branch 4 lays out month items in a lazy list, branch 5 forwards text edits, and any other value
 * opens coin details from a sheet. Every branch returns Unit.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import app.banner.MessageType
import app.buysell.BuySellScreenState
import app.buysell.BuySellUiState
import app.calendar.MonthIndexLookup
import app.calendar.YearItemContent
import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroInt
import app.network.areNotificationsEnabled
import app.portfolio.ui.CoinDetailSheet
import app.prefs.PreferenceStore
import app.setup.EventPayload
import app.socket.response.QtTrendingResponse
import app.ui.animation.ScaffoldState
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.feature.future.listing.FPairVM
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import picker.util.Month as CalendarDate
import logging.LogLevel
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.TradePair

/**
 * Shared callback; [branch] selects which of the captured values are used and how.
 */
class DispatchLambda(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(arg1: Any?): Any? {
        // The branch number is fixed at construction, so it decides both how first, second and
        // third are cast and what kind of argument invoke must receive.
        when (branch) {
            0 -> {
                val coinList = first as List<QtTrendingResponse>
                val quoteCurrency = second as String
                val provider = third as RealmQTDataProvider
                val realm = arg1 as MutableRealm

                // Each response is matched to the first stored coin with its currency code as
                // trade currency and the captured quote currency.
                for (res in coinList) {
                    val coin = realm.query(
                        ZInstantCoin::class,
                        "tradeCurrency == \$0 and quoteCurrency == \$1",
                        res.currencyCode,
                        quoteCurrency
                    ).find().firstOrNull()

                    // A response with no matching coin changes nothing, but it still reaches the
                    // log step below with null fields in the message.
                    if (coin != null) {
                        // Missing values are written as zero or false rather than keeping the old
                        // value, so a null sellRate sets sellPrice to 0.0.
                        coin.buyPrice = res.rate.orZeroDouble()
                        coin.sellPrice = res.sellRate.orZeroDouble()
                        coin.isNew = res.isNew.orFalse()
                        coin.percentDiff = res.percentDiff.orZeroDouble()
                        coin.volume = res.volume.orZeroDouble()
                        coin.tradeValue = res.tradeValue.orZeroDouble()
                        coin.tradeRateBefore24Hours = res.tradeRateBefore24Hours.orZeroDouble()
                        coin.sequence = res.sequence.orZeroInt()

                        // Categories are replaced as a whole, and a null list becomes an empty
                        // one.
                        coin.dynamicCategories = res.categories.orEmpty().toRealmList()
                    }

                    val logger = provider.logger
                    val message =
                        "Coin After SocketPriceUpdate: Buy ->${coin?.buyPrice} Sell -> ${coin?.sellPrice}  TradeCurrency ->${coin?.tradeCurrency}"
                    val tag = logger.tag
                    // The message string is always built, but it is only logged when the
                    // configured minimum severity allows Debug.
                    if (logger.config.minSeverity <= LogLevel.Debug) {
                        logger.log(LogLevel.Debug, tag, message, null)
                    }
                }

                return Unit
            }

            1 -> {
                val screenState = first as BuySellScreenState
                val packName = second as String
                val uiState = third as BuySellUiState
                val publisher = arg1 as EventPayload

                // The event is marked for GA4 only rather than for all platforms.
                publisher.allPlatforms = false
                publisher.ga4Enabled = true
                // addField takes the value first and the field name second.
                publisher.addField(screenState.currency.value, "currency")
                publisher.addField(packName, "coin_name")
                publisher.addField(screenState.amountInput.value, "amount_traded")
                publisher.addField("cryptopack", "platform")
                publisher.addField(if (uiState.isViewFeesClicked) "yes" else "no", "view_fees")
                publisher.addField(if (screenState.isBuy) "buy" else "sell", "type")
                return Unit
            }

            2 -> {
                val pairVM = first as FPairVM
                val onItemSelect = second as (String) -> Unit
                val onDismiss = third as () -> Unit
                val item = arg1 as String

                // The query is cleared before the selection is passed on and the picker is
                // dismissed.
                pairVM.setSearchQuery("")
                onItemSelect(item)
                onDismiss()
                return Unit
            }

            3 -> {
                val context = first as Context
                val scaffoldState = second as ScaffoldState
                val isPermissionAllowed = third as MutableState<Boolean>
                val permissionResult = arg1 as ActivityResult

                // The ActivityResult itself is not read; the current notification setting is
                // queried again from the context and stored in the shared state.
                isPermissionAllowed.value = context.areNotificationsEnabled()

                if (!isPermissionAllowed.value) {
                    scaffoldState.showSnackbar(
                        "Permission Denied!",
                        "You have denied notification",
                        MessageType.Error
                    )
                } else {
                    scaffoldState.showSnackbar(
                        "Permission Granted!",
                        "Notification are enabled successfully",
                        MessageType.Success
                    )
                }
                return Unit
            }

            4 -> {
                val monthRange = first as List<CalendarDate>
                val selected = second as CalendarDate
                val onMonthSelect = third as (Any?) -> Unit
                val lazyListScope = arg1 as LazyListScope
                // One lazy item is created per month in the range.
                val monthCount = monthRange.size
                val contentTypeProvider = MonthIndexLookup(monthRange)
                val itemContent = YearItemContent(monthRange, selected, onMonthSelect, monthRange)

                // A null key makes items identified by position, and MonthIndexLookup supplies
                // each index's content type.
                lazyListScope.items(
                    monthCount,
                    key = null,
                    contentType = contentTypeProvider,
                    itemContent = { index -> itemContent(this, index) }
                )

                return Unit
            }

            5 -> {
                val onValueChange = first as (String) -> Unit
                val textFieldValue = second as MutableState<TextFieldValue>
                val lastTextValue = third as MutableState<String>
                val newTextFieldValueState = arg1 as TextFieldValue

                // The full value is stored on every call so cursor and selection changes are kept
                // even when the text stays the same.
                textFieldValue.value = newTextFieldValueState
                // The comparison must happen before lastTextValue is updated: moving the cursor in
                // "abc" leaves the text "abc" and skips the callback, while typing "d" calls it
                // with "abcd".
                val textChanged = lastTextValue.value != newTextFieldValueState.text
                lastTextValue.value = newTextFieldValueState.text

                if (textChanged) {
                    onValueChange(newTextFieldValueState.text)
                }

                return Unit
            }

            else -> {
                val dialog = first as CoinDetailSheet
                val coin = second as Coin?
                val pair = third as TradePair?
                val view = arg1 as View

                CoinDetailSheet.TAG
                // The sheet is dismissed before anything else, including the non-null check on the
                // pair.
                dialog.dismiss()

                // The pair must be non-null here; a null pair throws NullPointerException after
                // the sheet is already closed.
                val tradePair = pair!!

                // The coin may be null, in which case a null name is passed with the stored user
                // fields.
                AnalyticsManager.trackQuickOptionClick(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber"),
                    coin?.getFullName(),
                    "exchange"
                )

                // Both selections are set before the activity is started.
                TradeManager.getInstance().setCurrentTradePair(tradePair)
                CoinManager.getInstance().setSelectedCoin(coin)
                dialog.startActivity(Intent(dialog.activity, CoinDetailActivity::class.java))
                return Unit
            }
        }
    }
}
