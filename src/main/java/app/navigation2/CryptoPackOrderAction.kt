/*
 * Packs one of three UI actions into a single function object: each public constructor fixes kind
 * and stores its arguments in the shared untyped fields, and invoke casts those fields back
 * according to kind. Kinds 0 and 1 publish cryptopack analytics and open a pack, kind 0 by route
 * and kind 1 through navigateToPack. Kind 2 copies a reference number and shows a success sheet.
 * Because the slots are reused, their names fit only kinds 0 and 1.
 */
package app.navigation2

import androidx.compose.ui.platform.ClipboardManager
import app.banner.MessageType
import app.setup.AnalyticsPublisher
import androidx.compose.ui.text.AnnotatedString
import feature.future.FutureState

class CryptoPackOrderAction private constructor(
    val kind: Int,
    val appState: Any?,
    val amount: Any?,
    val name: String?,
    val analytics: Any?,
    val userParams: Any?
) : () -> Any? {
    /**
     * Kind 0 publishes the "my cyravio" sell analytics, then navigates by route.
     */
    constructor(
        analyticsPublisher: AnalyticsPublisher,
        navigator: CryptoPackNavigator,
        packId: Long?,
        packName: String?,
        userParams: Map<String, Any?>
    ) : this(0, navigator, packId, packName, analyticsPublisher, userParams)

    /**
     * Kind 1 navigates first, then sends two sell events with the "all cyravio" tags. It sends
     * no order-initiated event.
     */
    constructor(
        navigator: CryptoPackNavigator,
        packId: Long?,
        packName: String?,
        analyticsPublisher: AnalyticsPublisher,
        userParams: Map<String, Any?>
    ) : this(1, navigator, packId, packName, analyticsPublisher, userParams)

    /**
     * Kind 2 reuses the slots: futureState goes in appState, title in amount, referenceNo in name,
     * the clipboard in analytics and message in userParams.
     */
    constructor(
        clipboardManager: ClipboardManager,
        referenceNo: String,
        futureState: FutureState,
        title: String,
        message: String
    ) : this(2, futureState, title, referenceNo, clipboardManager, message)

    override fun invoke(): Any? {
        // For kind 2, name holds the reference number, so namePart and defaultVal are that number;
        // defaultVal is namePart, or an empty string when it is null.
        val namePart = name as String?
        val defaultVal = namePart ?: ""
        when (kind) {
            0 -> {
                val analyticsPublisher = analytics as AnalyticsPublisher
                val appState = this.appState as CryptoPackNavigator
                val packId = amount as Long?
                val userParams = userParams as Map<String, Any?>
                analyticsPublisher.publish(
                    event = "cryptopack_buy_sell",
                    setup = CryptoPackListAnalyticsBuilder(0, userParams, namePart)
                )
                analyticsPublisher.publish("CyraVio Buynow Sellnow", SellSideAnalyticsBuilder(namePart, 0))
                analyticsPublisher.publish("buy_sell_order_initiated", SellOrderAnalyticsBuilder(0, userParams, namePart))
                // A null packId throws NullPointerException here, after all three events have
                // already been published.
                appState.navController.navigate(NavRoute.TradePackRoute.tradePackPath(namePart ?: "", packId!!, false))
            }

            1 -> {
                val appState = this.appState as CryptoPackNavigator
                val packId = amount as Long?
                val analyticsPublisher = analytics as AnalyticsPublisher
                val userParams = userParams as Map<String, Any?>
                appState.navigateToPack(packId!!, namePart ?: defaultVal)
                // List builder kind 2 falls through to its default branch and tags the event type
                // "buy" with page "all cyravio", while SellSideAnalyticsBuilder kind 2 records
                // Side "Sell" with Source "All CyraVio".
                analyticsPublisher.publish(
                    event = "cryptopack_buy_sell",
                    setup = CryptoPackListAnalyticsBuilder(2, userParams, namePart)
                )
                analyticsPublisher.publish("CyraVio Buynow Sellnow", SellSideAnalyticsBuilder(namePart, 2))
            }

            else -> {
                val clipManager = analytics as ClipboardManager
                val appState = this.appState as FutureState
                val toastTitle = amount as String
                val referenceNo = name as String
                val toastDescription = userParams as String
                clipManager.setText(AnnotatedString(referenceNo))
                appState.mainAction.showSheet(toastTitle, toastDescription, MessageType.Success, true)
            }
        }
        return Unit
    }
}
