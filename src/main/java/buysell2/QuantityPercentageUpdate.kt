/*
 * Fills quantityInput from maxOrderValue after a 100 ms pause, either as a quantity (value divided
 * by price) in Quantity mode or as a value otherwise. It then revalidates quantity and price and
 * recalculates margins, and it does nothing while price is null.
 */
package buysell2

import app.selection.ItemType
import kotlinx.coroutines.delay
import ui2.formatWithRounding
import app.core.orZeroInt
import ui2.parseDoubleOrZero

// Suspended function for updating quantity input based on trade percentage selection.
suspend fun BuySellScreenState.quantityPercentageUpdate() {
    delay(100L)

    this.price?.let { price ->
        this.quantityInput.value = if (this.inputMode.value == ItemType.Quantity) {
            (this.maxOrderValue() / price).formatWithRounding(this.getLotSize().orZeroInt())
        } else {
            this.maxOrderValue().formatWithRounding(this.getValuePrecision().orZeroInt())
        }

        this.validateQuantity(this.getQuantityInput().parseDoubleOrZero())
        this.validatePrice(this.getPriceInput().parseDoubleOrZero())
        this.refreshTradeBook()
    }
}
