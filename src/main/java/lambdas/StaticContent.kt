package lambdas

import androidx.compose.runtime.Composable
import app.future.sheets.DeclarationContent

/**
 * Composable contents that capture nothing, picked by number. 9 is the futures risk declaration,
 * whose Next (once every item is accepted) calls the done callback the host passes in. Only 9 has
 * a caller; any other number throws.
 */
fun StaticContent(kind: Int): @Composable (onDone: () -> Unit) -> Unit = when (kind) {
    9 -> { onDone -> DeclarationContent(onDone) }
    else -> throw IllegalArgumentException("No static content $kind")
}
