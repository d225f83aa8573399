package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.coin.composition.composeValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/** Shimmer pieces of the amount and balance cards. */
object AmountShimmers {
    /** count empty shimmer lines, spacing apart. */
    @Composable
    fun ShimmerPlaceholder(count: Int, modifier: Modifier = Modifier, spacing: Float = 0f, shimmerState: ShimmerState) {
        Column(modifier, Arrangement.spacedBy(spacing.dp)) {
            repeat(count) {
                Text("", Modifier.fillMaxWidth().shimmer(MaterialTheme.shapes.extraSmall, shimmerState), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** The amount screen's shimmer section in raw form (as SectionContent calls it): three shimmer lines 8dp apart; a null modifier is Modifier. */
    fun ShimmerSection(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, shimmerState: ShimmerState) =
        composeValue(composer) { ShimmerPlaceholder(3, modifier ?: Modifier, 8f, shimmerState) }
}

/** Shimmer header of the balance card. */
object BalanceShimmers {
    /** A full-width shimmer strip. */
    @Composable
    fun BalanceShimmerHeader(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
        Text("", modifier.fillMaxWidth().shimmer(state = shimmerState).padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
