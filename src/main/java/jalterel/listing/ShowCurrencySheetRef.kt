/*
 * Adapts QtListingScreenState.showCurrencySheet into a plain () -> Unit function object.
 */
package jalterel.listing

class ShowCurrencySheetRef(private val receiver: QtListingScreenState) : () -> Unit {
    override fun invoke() {
        receiver.showCurrencySheet()
    }
}
