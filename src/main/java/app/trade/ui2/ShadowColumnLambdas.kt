package app.trade.ui2

import androidx.compose.runtime.Composable
import app.banner.showNavigationBar
import app.persistent.RestartableLambda
import resources.StringResources
import scope.CardScope

object ShadowColumnLambdas {
    @JvmField
    val shadowColumnLambda: RestartableLambda = RestartableLambda(
        76282479,
        @Composable fun CardScope.() {
            // The title string is fetched on every run, so it is never fixed at object creation.
            showNavigationBar(
                StringResources.getString(R.string.wrap_order),
            )
        },
        false,
    )
}
