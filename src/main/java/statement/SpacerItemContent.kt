/*
 * Despite its name, this object shows EmptyStatementMessage when invoked.
 */
package statement

import androidx.compose.runtime.Composable

object SpacerItemContent {
    @Composable
    operator fun invoke() {
        EmptyStatementMessage()
    }
}
