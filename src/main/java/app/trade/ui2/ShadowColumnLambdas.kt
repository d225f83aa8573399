/*
 * Keeps one stored composable, run in a column scope, that calls showNavigationBar with the
 * wrap_order string. The string is looked up again each time the lambda composes.
 */
package app.trade.ui2

import androidx.compose.runtime.Composable
import app.banner.showNavigationBar
import app.persistent.RestartableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope

object ShadowColumnLambdas {
    @JvmField
    val shadowColumnLambda: RestartableLambda = RestartableLambda(
        76282479,
        @Composable fun ColumnScope.() {
            showNavigationBar(
                stringResource(R.string.wrap_order),
            )
        },
        false,
    )
}
