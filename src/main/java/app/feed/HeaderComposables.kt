/*
 * Holds reusable LazyColumn slot lambdas. Both indexed lambdas ignore the index and draw
 * HeaderSection, and headerItem draws EmptyState sized by CloseCallback.fillSize on its item
 * scope.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.logging.CloseCallback
import app.orders.EmptyState
import app.orders.HeaderSection

object HeaderComposables {

    val headerItems: @Composable LazyItemScope.(Int) -> Unit =
        { HeaderSection( ) }

    val emptyItems: @Composable LazyItemScope.(Int) -> Unit =
        { HeaderSection( ) }

    val headerItem: @Composable LazyItemScope.() -> Unit =
        { EmptyState(CloseCallback.fillSize(this)) }

}
