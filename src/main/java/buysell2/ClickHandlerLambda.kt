/*
 * Callback objects for Compose screens. Each captures its inputs at construction and implements a
 * function type, so it can be passed wherever a lambda is expected. They cover the favourite
 * toggle with its banner, order placement from the order inputs, clearing keyboard focus, filter
 * selection, and building the search and category lists. A tab border modifier is included too.
 * OrderSideClickLambda starts background work by launching PlaceOrder on IO through the view
 * model's scope.
 */
package buysell2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import app.banner.MessageType
import app.banner.TabColors
import app.core.orFalse
import app.futures.enums.OrderSide
import app.search.ResultItemContent
import app.referral.ResultItem
import app.ui.amount.ExpansionState
import androidx.compose.runtime.MutableState
import app.search.searchBarItem
import app.search.SearchScreenState
import app.ui2.FilterItem
import coin.ui.AllCategoriesItem
import coin.ui.CategoryItem
import com.ralrevik.core.db.objects.ZCoinCategory
import app.ui.dialog.DropdownHintEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material3.Shapes
import androidx.compose.material3.SheetState
import jalterel.buysell.QtBuySellScreenState
import jalterel.buysell.QtBuySellUiState
import ui2.OrderType
import ui2.orZero
import ui2.parseDoubleOrZero

class ClickHandlerLambda(
        private val uiState: QtBuySellUiState,
        private val screenState: QtBuySellScreenState,
        private val onFavouriteClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val context = screenState.context
        // When offline, only the error snackbar is shown and onFavouriteClick is not called.
        if (!uiState.isOnline) {
            screenState.scaffoldState.showSnackbar(
                    context.getString(R.string.something_went_wrong),
                    context.getString(
                            R.string.no_internet_message
                    ),
                    MessageType.Error
            )
        } else {
            onFavouriteClick()
            // A missing pair gives a blank coin name in the message.
            val coinName = uiState.pairInfo?.currencyName ?: ""
            // uiState was captured before the toggle, so a coin that is not yet a favourite, or
            // has an unknown status, gets the "add" banner.
            val addCoin = !uiState.isCoinFavourite.orFalse()
            val title = context.getString(
                    if (addCoin) R.string.favourite_coin_add_banner_title
                    else R.string.favourite_coin_remove_banner_title
            )
            val message = context.getString(
                    if (addCoin) R.string.favourite_coin_add_banner_message
                    else R.string.favourite_coin_remove_banner_message,
                    coinName
            )
            screenState.scaffoldState.showSnackbar(title, message, MessageType.Success)
        }
    }

}

class OrderSideClickLambda(
        private val focusManager: FocusManager,
        private val orderInputState: BuySellScreenState,
        private val viewModel: BuySellViewModel
) : (OrderSide) -> Unit {

    override fun invoke(feOrderSide: OrderSide) {
        // Focus is cleared without forcing it.
        focusManager.clearFocus(false)
        // A limit order also needs a non-empty, non-zero and error-free price
        val canPlaceOrder = if (orderInputState.getOrderType() == OrderType.Limit) {
            if (orderInputState.getOrderType() == OrderType.Limit) {
                // Validation runs before priceError is read below, so the check can see the error
                // for the current text.
                orderInputState.validatePrice(orderInputState.getPriceInput().parseDoubleOrZero())
            }
            val priceText = orderInputState.getPriceInput()
            !priceText.isNullOrEmpty() && orderInputState.price != 0.0 &&
                    orderInputState.priceError.value == null && orderInputState.isValid()
        } else {
            orderInputState.isValid()
        }
        // Invalid input ends the click here with no order and no message from this class.
        if (canPlaceOrder) {
            val leverage = orderInputState.getLeverageInfo()?.first.orZero()
            val tradeType = orderInputState.getOrderType()
            // Non-limit orders pass a null price.
            val price = if (orderInputState.getOrderType() == OrderType.Limit) orderInputState.getQuantityValue() else null
            val quantity = orderInputState.getTotalValue()
            val takeProfit = orderInputState.buyTotalInput.value?.parseDoubleOrZero()
            val stopLoss = orderInputState.sellTotalInput.value?.parseDoubleOrZero()
            // All values are read before launching, so the job uses the input as it was at click
            // time. The job is cancelled if viewModelScope ends.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PlaceOrder(viewModel, tradeType, leverage, quantity, price, feOrderSide, stopLossPrice = stopLoss, takeProfitPrice = takeProfit).placeOrder()
            }
        }
    }

}

class KeyboardDoneLambda(
        private val firstFocus: FocusRequester,
        private val secondFocus: FocusRequester,
        private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // Both requesters release focus before the keyboard is hidden. With a null controller,
        // only the focus release happens.
        firstFocus.freeFocus()
        secondFocus.freeFocus()
        keyboardController?.hide()
    }

}

class FilterSelectLambda(
        private val onItemSelect: (FilterItem) -> Unit,
        private val scope: CoroutineScope,
        private val state: SheetState
) : (FilterItem) -> Unit {

    override fun invoke(item: FilterItem) {
        // The selection callback runs synchronously first, and the hint effect is then launched in
        // the given scope.
        onItemSelect(item)
        scope.launch {
            DropdownHintEffect(state)
        }
    }

}

class SearchListLambda(
        private val list: List<ResultItem>,
        private val screenState: SearchScreenState,
        private val expandState: List<MutableState<ExpansionState>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // An empty result list shows only the search bar item. Otherwise there is one item per
        // result and no search bar.
        if (list.isEmpty()) {
            scope.item(content = searchBarItem(screenState))
        } else {
            scope.items(list.size) { index -> ResultItemContent(list, expandState)(index) }
        }
    }

}

class CategoryRowLambda(
        private val categories: List<ZCoinCategory>,
        private val category: ZCoinCategory?,
        private val onCategoryChange: (ZCoinCategory) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The all-categories item is always added, even when the list is empty.
        scope.item { AllCategoriesItem(category, onCategoryChange) }
        // The guard is needed because subList(1, 0) on an empty list would throw.
        if (categories.isNotEmpty()) {
            // The first category is shown by the leading item above
            val rest = categories.subList(1, categories.size)
            scope.items(rest) { item -> CategoryItem(item, category, onCategoryChange) }
        }
    }

}

class TabBorderLambda(
        private val tabColors: TabColors,
        private val shapes: Shapes,
        private val borderWidth: State<Dp>
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        // borderWidth is read when the modifier is built, so each call uses the state's current
        // value.
        return modifier.border(borderWidth.value, tabColors.primaryStroke, shapes.small)
    }

}
