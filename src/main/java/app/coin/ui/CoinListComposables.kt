package app.coin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Composable lambdas of the coin list that capture nothing, built once. */
internal object CoinListComposables {
    /** The sticky header row over the coin list. */
    val headerContent: @Composable BoxScope.() -> Unit = { EmptyState() }
}
