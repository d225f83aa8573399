/*
 * Supplies a composable that builds one TransactionState from the composition's coroutine scope
 * and current context, rebuilding it only when either of them changes.
 */
package transactions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun rememberToastState(): TransactionState {
    val coroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    return remember(coroutineScope, context) { TransactionState(coroutineScope, context) }
}
