/*
 * Opens the isolation sheet by setting the screen state's visibility flag to true; nothing here
 * sets it back.
 */
package buysell2

// Bound reference to BuySellScreenState.showIsolationSheet.
class ShowIsolationSheetRef(
    viewModel: BuySellScreenState,
) : () -> Unit {
    private val viewModel: BuySellScreenState = viewModel
    override operator fun invoke() {
        viewModel.isIsolationSheetVisible.value = true
    }
}
