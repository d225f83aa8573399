/*
 * Turns a string resource label and a StatusColor into row content that renders a single
 * TypedBanner.
 */
package app.transactions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.StatusColor
import app.banner.TypedBanner

internal fun transactionInfoRowLambda(labelRes: Int, value: StatusColor): @Composable RowScope.() -> Unit = {
    TypedBanner(stringResource(labelRes), value)
}
