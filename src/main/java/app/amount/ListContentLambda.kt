/*
 * Renders a coin count from a list of strings when kind is 0, otherwise an ItemList of
 * notification items; the elements must match kind because the casts are unchecked.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards.ItemList

class ListContentLambda(
    private val kind: Int,
    private val list: List<*>,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() =
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            renderCoinCount(list as List<String>, modifier)
        } else {
            ItemList(list as List<app.ui.cards.NotificationItem>, modifier)
        }
}
