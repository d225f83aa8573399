/*
 * Flips a checked flag through a callback. On invoke, every mode value passes the inverse of
 * checked to onCheckChange.
 */
package app.ui.dialog

import kotlin.Unit

internal class CheckToggleAction(
    private val mode: Int,
    private val onCheckChange: (Boolean) -> Unit,
    private val checked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> onCheckChange(checked.not())
            else -> onCheckChange(checked.not())
        }
    }
}
