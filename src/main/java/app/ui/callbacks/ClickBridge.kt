package app.ui.callbacks

/**
 * Click handler handed to a clickable modifier: runs the captured action. The kind is the
 * case of the merged click lambda the caller picked; every case runs the action.
 */
class ClickBridge(
    val kind: Int,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
