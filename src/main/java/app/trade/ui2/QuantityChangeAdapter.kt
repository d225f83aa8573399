package app.trade.ui2

class QuantityChangeAdapter(private val receiver: AddTPSLSheetState) :
    (String) -> Unit
{
    /**
     * Callback fired whenever the user enters a quantity value in the sheet's input field.
     *
     * @param it The entered quantity string.
     *
     * Delegates to `onQuantityChange` in `AddTPSLSheetState`, which validates the value
     * and updates the UI state of the current tab.
     */
    override fun invoke(it: String) {
        // All validation and page selection happen in onQuantityChange; this adapter adds no
        // checks of its own.
        receiver.onQuantityChange(it)
    }
}
