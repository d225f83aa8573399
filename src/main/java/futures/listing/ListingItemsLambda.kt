/*
 * Fills a LazyListScope for one of two lists, chosen by the kind flag that each public constructor
 * sets. Both constructors store their arguments in the same untyped fields, and invoke casts them
 * back according to kind, so a field's meaning depends on it. For the futures listing, source is
 * the pair list and extra the keyboard controller. For open orders, source is an Outcome, query
 * the cancel pair id, scope an AnalyticsPublisher and extra the cancel callback.
 */
package futures.listing

import account.data.PairData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.di.factories.VisibilityDefinitions
import account.data.OpenOrderData
import app.core.Outcome
import future.response.socket.PriceInfo
import app.setup.AnalyticsPublisher
import app.trade.ui.ListItemMapper
import app.trade.ui.NullMapper
import app.trade.ui.OpenOrderItemContent
import app.trade.ui.OpenOrderItemLambda
import app.trade.ui.OrderItemComposables
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list content: kind 0 fills the futures listing, kind 1 fills the open orders list.
 */
class ListingItemsLambda private constructor(
    private val kind: Int,
    private val loggedIn: Boolean,
    private val onAction: Function0<Unit>,
    private val priceMap: Map<String, Any>,
    private val query: String,
    private val onItemClick: Function1<String, Unit>,
    private val source: Any?,
    private val scope: Any?,
    private val extra: Any?
) : Function1<Any?, Unit> {

    /**
     * Futures listing form (kind 0): query is the search text, and the keyboard controller is kept
     * in extra.
     */
    constructor(
        loggedIn: Boolean,
        query: String,
        source: List<PairData>,
        onAction: Function0<Unit>,
        priceMap: Map<String, Any>,
        scope: CoroutineScope,
        keyboardController: SoftwareKeyboardController?,
        onItemClick: Function1<String, Unit>,
    ) : this(
        0,
        loggedIn,
        onAction,
        priceMap,
        query,
        onItemClick,
        source,
        scope,
        keyboardController
    )

    /**
     * Open orders form (kind 1): onTpSl is stored in onItemClick through an unchecked cast and is
     * cast back to take OpenOrderData when the rows are built.
     */
    constructor(
        result: Outcome<String, List<OpenOrderData>>,
        isLoggedIn: Boolean,
        onRetry: Function0<Unit>,
        pairInfoMap: Map<String, Any>,
        cancelPairId: String,
        onTpSl: Function1<OpenOrderData, Unit>,
        colors: AnalyticsPublisher,
        onCancelOrder: Function2<*, *, *>
    ) : this(
        1,
        isLoggedIn,
        onRetry,
        pairInfoMap,
        cancelPairId,
        onTpSl as Function1<String, Unit>,
        result,
        colors,
        onCancelOrder
    )

    /**
     * The argument must be a LazyListScope; any other value fails the cast with
     * ClassCastException.
     */
    override fun invoke(listScope: Any?) {
        val lazy = listScope as LazyListScope
        if (this.kind == 0) {
            // The login prompt appears only for logged-out users who are not searching; a query of
            // spaces counts as blank and shows it, while "BTC" hides it.
            if (!this.loggedIn && this.query.isBlank()) {
                lazy.item {
                    LoginPrompt(onAction)
                }

            }
            // For an empty list the empty-state item is added, and the items call below then adds
            // zero rows.
            if ((this.source as List<*>).isEmpty()) {
                lazy.item(content = FuturesListingLambdas.emptyItemContent)
            }


            val size = (this.source as List<*>).size
            // Arguments are passed by position as count, key factory, content type factory and
            // item content, so each pair row is keyed through IndexedItemContent.
            lazy.items(
                size,
                IndexedItemContent(VisibilityDefinitions(2), this.source) as (Int) -> Any,
                NullItemLookup(this.source),
                FuturesListingItemContent(
                    this.source as List<PairData>,
                    this.priceMap as Map<String, PriceInfo>,
                    this.scope as CoroutineScope,
                    this.extra as SoftwareKeyboardController?,
                    this.onItemClick
                ).content
            )
        } else {

            // In this kind, source holds the state of the open-orders fetch, and each state
            // produces different rows.
            val state = this.source as Outcome<String, List<OpenOrderData>>
            // A failure adds one item built from the login flag and the failure, with onAction
            // passed along.
            when (state) {
                is Outcome.Failure -> {
                    // The raw item lambda has the compiled form of a composable LazyItemScope.() -> Unit.
                    lazy.item(
                        content = OpenOrderItemLambda(
                            loggedIn,
                            state,
                            onAction
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }

                // While loading, five rows from itemsHeaderLambda fill the list.
                Outcome.Loading -> {
                    lazy.items(
                        5,
                        itemContent = OrderItemComposables.itemsHeaderLambda
                    )
                }

                is Outcome.Success -> {
                    // On success, an empty list gets a single itemLambda item, and otherwise there
                    // is one row per order.
                    val list = state.data as List<*>
                    if (list.isEmpty()) {
                        lazy.item(content = OrderItemComposables.itemLambda)
                    } else {
                        // A null key makes the list key rows by position; ListItemMapper supplies
                        // the content type, and each row gets the pair map, the cancel pair id,
                        // the take-profit/stop-loss callback, the publisher and the cancel
                        // callback.
                        lazy.items(
                            list.size,
                            null,
                            ListItemMapper(list as List<OpenOrderData>, NullMapper),

                            OpenOrderItemContent(
                                list as List<OpenOrderData>,
                                this.priceMap as Map<String, PairData>,
                                this.query,
                                this.onItemClick as (OpenOrderData) -> Unit,
                                this.scope as AnalyticsPublisher,
                                this.extra as (String, String) -> Unit
                            ).content
                        )
                    }

                }

            }


        }
    }

}
