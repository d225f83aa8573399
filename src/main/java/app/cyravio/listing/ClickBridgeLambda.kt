/*
 * Wraps one click callback as a Function1: kinds 0 and 1 call onClick and return Unit, ignoring
 * arg, while other kinds cast arg to Modifier and return it made clickable.
 */
package app.cyravio.listing

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.ui.callbacks.ClickBridge

class ClickBridgeLambda(
    // Selects which captured action runs
    val kind: Int,
    val onClick: () -> Unit,
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            onClick()
            Unit
        }
        1 -> {
            onClick()
            Unit
        }
        else -> {
            val modifier = arg as Modifier
            modifier.clickable(onClick = ClickBridge(8, onClick))
        }
    }
}
