/*
 * Calling it passes the opposite of checked to onCheckChange.
 */
package app.consent

class ToggleCheckedAction(
    val onCheckChange: (Boolean) -> Unit,
    val checked: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        onCheckChange(!checked)
    }
}
