package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.logging.CloseCallback
import app.orders.EmptyState
import app.orders.OrderCardShimmer

/**
 * The per-index lambdas ignore their Int index, so every slot draws OrderCardShimmer.
 */
object ErrorComposables {

    val errorItems: @Composable LazyItemScope.(Int) -> Unit =
        { OrderCardShimmer( ) }

    val retryItems: @Composable LazyItemScope.(Int) -> Unit =
        { OrderCardShimmer( ) }

    /**
     * Single row showing EmptyState, with its modifier built from this item scope.
     */
    val errorFooter: @Composable LazyItemScope.() -> Unit =
        { EmptyState(CloseCallback.fillSize(this)) }

}
