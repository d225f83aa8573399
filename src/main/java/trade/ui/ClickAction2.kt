/*
 * Runs a stored action when invoked, with kind deciding how. Kinds 10 and 13 and any kind outside
 * 0–14 skip a null action, while every other listed kind uses !! and so throws
 * NullPointerException when action is null. Kinds 7 and 8 first read a top-level property, so its
 * getter runs before the action.
 */
package trade.ui

import app.selection.quantityTypeItems
import coin.ui.categories

class ClickAction2(
    private val kind: Int,
    private val action: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> action!!.invoke()
            1 -> action!!.invoke()
            2 -> action!!.invoke()
            3 -> action!!.invoke()
            4 -> action!!.invoke()
            5 -> action!!.invoke()
            6 -> action!!.invoke()
            7 -> {
                // reads the category list before invoking the action
                categories
                action!!.invoke()
            }
            8 -> {
                // reads the quantity type list before invoking the action
                quantityTypeItems
                action!!.invoke()
            }
            9 -> action!!.invoke()
            10 -> action?.invoke()
            11 -> action!!.invoke()
            12 -> action!!.invoke()
            13 -> action?.invoke()
            14 -> action!!.invoke()
            else -> action?.invoke()
        }
    }
}
