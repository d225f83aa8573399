package buysell2

// Bound reference to FBuySellScreenState.showIsolationSheet.
class ShowIsolationSheetRef(
    viewModel: FBuySellScreenState,
) : () -> Unit {
    private val viewModel: FBuySellScreenState = viewModel
    override operator fun invoke() {
        // This only shows the sheet. Nothing here hides it again.
        viewModel.isIsolationSheetVisible.value = true
    }
}
