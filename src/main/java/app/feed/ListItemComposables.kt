/*
 * Provides LazyColumn slot lambdas. placeholderItems and loadingItems both draw HeaderSection for
 * any index, and footerItem draws EmptyState sized by CloseCallback.fillSize on its item scope.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.logging.CloseCallback
import app.orders.EmptyState
import app.orders.HeaderSection

object ListItemComposables {

    val placeholderItems: @Composable LazyItemScope.(Int) -> Unit =
        { HeaderSection( ) }

    val loadingItems: @Composable LazyItemScope.(Int) -> Unit =
        { HeaderSection( ) }

    val footerItem: @Composable LazyItemScope.() -> Unit =
        { EmptyState(CloseCallback.fillSize(this)) }

}
