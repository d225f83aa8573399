package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ShimmerBanner
import ui.shimmer.ShimmerState

/** The status banner and its loading placeholder, as the wallet cards read them. */
object BannerComponents {
    @Composable
    fun Banner(text: String, color: StatusColor, modifier: Modifier = Modifier) = TypedBanner(text, color, modifier)

    @Composable
    fun LoadingBanner(modifier: Modifier = Modifier, shimmerState: ShimmerState? = null) = ShimmerBanner(modifier, shimmerState)
}
