package app.trade.ui2

import kotlinx.coroutines.launch
import ui2.NumberUtils

class AddMaxClickAdapter(private val receiver: AddTPSLSheetState) :
    () -> Unit
{
    /**
     * Triggered when the user taps "Max" in the sheet.
     * Fills the quantity field with the value from the prices pair of the
     * currently selected tab (first value for page 0, second value otherwise).
     */
    override fun invoke() {
        receiver.scope.launch {
                // Page 0 takes the first value of the prices pair and any other page takes the
                // second, matching the limits onQuantityChange checks per page.
                when (receiver.pagerState.currentPage) {
                    0 -> {
                        val price = receiver.getPrices().first
                        // Goes through onQuantityChange, so the filled value is validated exactly
                        // like typed input.
                        receiver.onQuantityChange(
                            NumberUtils.formatNumberDefaults(
                                price,
                                NumberUtils.orZeroInt(receiver.getPositionInfo()?.quantityPrecision),
                                2
                            )
                        )
                    }

                    else -> {
                        val price = receiver.getPrices().second
                        receiver.onQuantityChange(
                            NumberUtils.formatNumberDefaults(
                                price,
                                NumberUtils.orZeroInt(receiver.getPositionInfo()?.quantityPrecision),
                                2
                            )
                        )
                    }
                }
            }
    }
}
