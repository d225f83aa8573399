/*
 * A single lazy-list item shown in place of order rows. It shows a full-size loader while
 * showTitle is false, and otherwise shows an error message wired to onRetry.
 */
package app.trade.ui

import account.data.OpenOrderData
import app.core.Outcome
import status.ErrorContent
import ui.content.FullScreenLoader
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class OpenOrderItemLambda(
    private val showTitle: Boolean,
    private val pairsByKey: Outcome<String, List<OpenOrderData>>,
    private val onRetry: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Both states fill the list's viewport.
        val itemModifier = with(p1) { Modifier.fillParentMaxSize() }
        val content: @Composable () -> Unit = {
        if (!showTitle) {
            FullScreenLoader(
                modifier = itemModifier
            )
        } else {
            // When showTitle is true, pairsByKey must be an Outcome.Failure, and any other outcome
            // makes this cast throw.
            val message: String = (pairsByKey as Outcome.Failure<String>).message
            ErrorContent(
                modifier = itemModifier,
                message = message,
                onRetry = onRetry
            )
        }
        }
        // The composable lambda runs right away with the item's composer and a changed mask of 0,
        // so p3 is not read.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2, 0)
    }
}
